// Stand-in for ExoPlayer's Assertions and Log helpers (shrunk name).
package E0;

import android.util.Log;

import java.io.IOException;

public final class a_2 {
    private a_2() {
    }

    /** Throws an IOException with message when condition is false. */
    public static void e(String message, boolean condition) throws IOException {
        if (!condition) {
            throw new IOException(message);
        }
    }

    public static void r(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
