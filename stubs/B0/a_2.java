// Stand-in for ExoPlayer's subtitle parser helper (shrunk name): gathers what a parser emits.
package B0;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    private a_2() {
    }

    /** Runs parser.u over data[offset, offset + size) and gathers its cues into a subtitle. */
    public static E1.d_2 a(E1.l parser, byte[] data, int offset, int size) {
        List<E1.a_2> cues = new ArrayList<>();
        parser.u(data, offset, size, new E1.k_2(), value -> cues.add((E1.a_2) value));
        return new E1.d_2(cues);
    }
}
