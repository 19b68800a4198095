// Stand-in for a Kotlin null-check helper under a shrunk name.
package android.support.v4.media.session;

public final class e_2 {
    private e_2() {
    }

    /** Throws NullPointerException naming name when value is null. */
    public static void w(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
