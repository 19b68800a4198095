// Plain stand-in for the measurement host (shrunk name), which isn't rebuilt: it keeps the events it is given.
package X3;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class L1_2 {
    /** The parent, whose logger reports problems; may be null. */
    public p0_2 G;
    /** The events given, each {appId, name, params}. */
    public final List<Object[]> E = new ArrayList<>();
    private final m1_2 scheduler = new m1_2();

    public m1_2 d() {
        return scheduler;
    }

    public void F(String appId, String name, Bundle params) {
        E.add(new Object[] {appId, name, params});
    }
}
