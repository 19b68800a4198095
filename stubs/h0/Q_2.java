// Stand-in for an outside kind of state (shrunk name).
package h0;

public class Q_2 extends Y_2 {
    public Q_2(int a) {
        super(a);
    }
}
