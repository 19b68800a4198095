// Stand-in for the measurement host's event logger interface (shrunk name).
package X3;

import android.os.Bundle;

public interface R1_2 {
    void H(String appId, String name, Bundle params);
}
