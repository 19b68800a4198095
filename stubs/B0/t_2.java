// Stand-in for ExoPlayer's FlagSet.Builder (shrunk name).
package B0;

import java.util.BitSet;

public final class t_2 {
    private final BitSet flags = new BitSet();

    public t_2 b(int flag) {
        flags.set(flag);
        return this;
    }
}
