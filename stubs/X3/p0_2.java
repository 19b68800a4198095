// Plain stand-in for the measurement host's parent (shrunk name), holding its logger.
package X3;

public class p0_2 {
    public W_2 D;

    /** Throws IllegalStateException when the component is missing. */
    public static void k(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
