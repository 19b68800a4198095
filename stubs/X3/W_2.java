// Plain stand-in for the measurement host's logger (shrunk name).
package X3;

import android.util.Log;

public class W_2 {
    public final U_2 B = new U_2(Log.WARN);
}
