// Stand-in for an outside kind of state (shrunk name).
package h0;

public class c_2 extends Y_2 {
    public c_2(int a) {
        super(a);
    }
}
