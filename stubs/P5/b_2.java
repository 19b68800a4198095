// Stand-in for OkHttp's Util (shrunk name): discarding what is left of a source.
package P5;

import e6.K_2;
import e6.i_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class b_2 {
    private b_2() {
    }

    /** Reads the source to its end: true when that worked, false when a read failed. */
    public static boolean h(K_2 source, TimeUnit unit) {
        try {
            i_2 scratch = new i_2();
            while (source.read(scratch, 8192) != -1) {
                scratch.w = 0;
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
