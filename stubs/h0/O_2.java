// Stand-in for an outside kind of state (shrunk name).
package h0;

public class O_2 extends Y_2 {
    public O_2(int a) {
        super(a);
    }
}
