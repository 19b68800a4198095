// Plain stand-in for the measurement host's level logger (shrunk name): writes to android.util.Log.
package X3;

import android.util.Log;

public class U_2 {
    private final int level;

    public U_2(int level) {
        this.level = level;
    }

    public void c(Object value, String message) {
        Log.println(level, "FA", message + ": " + value);
    }
}
