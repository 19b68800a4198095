// Stand-in for an outside exception (shrunk name).
package G5;

public class p_2 extends RuntimeException {
}
