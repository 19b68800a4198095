// Stand-in for Guava's Charsets (shrunk name).
package e4;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class e_2 {
    public static final Charset c = StandardCharsets.UTF_8;

    private e_2() {
    }
}
