// Stand-in for an outside holder of a map (shrunk name).
package f4;

import java.util.Map;

public class r_2 {
    private final Map<?, ?> map;

    public r_2(Map<?, ?> map) {
        this.map = map;
    }

    public Map<?, ?> f() {
        return map;
    }
}
