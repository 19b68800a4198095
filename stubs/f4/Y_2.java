// Stand-in for an outside request over a map (shrunk name).
package f4;

import java.util.Map;

public class Y_2 {
    public X_2 A;

    public Y_2(Map<?, ?> map) {
    }
}
