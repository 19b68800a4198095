// Stand-in for an outside options type (shrunk name).
package f4;

public class X_2 {
}
