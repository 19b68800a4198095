// Stand-in for an outside state (shrunk name) with its level.
package h0;

public class Y_2 {
    public final int a;

    public Y_2(int a) {
        this.a = a;
    }
}
