// Stand-in for an outside state (shrunk name); b is the shared one.
package h0;

public final class Z_2 extends Y_2 {
    public static final Z_2 b = new Z_2();

    private Z_2() {
        super(0);
    }
}
