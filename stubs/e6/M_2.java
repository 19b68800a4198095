// Stand-in for okio's Timeout (shrunk name).
package e6;

public class M_2 {
}
