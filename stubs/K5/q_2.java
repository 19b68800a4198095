// Stand-in for kotlinx.coroutines' null symbol (shrunk name).
package K5;

public final class q_2 {
    /** The one object that stands for a null state. */
    public static final Object a = new Object();

    private q_2() {
    }
}
