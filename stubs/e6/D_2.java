// Stand-in for okio's BufferedSink over an OutputStream (shrunk name).
package e6;

import java.io.IOException;
import java.io.OutputStream;

public final class D_2 {
    public final i_2 w = new i_2();
    private final OutputStream stream;

    public D_2(OutputStream stream) {
        this.stream = stream;
    }

    /** Writes the buffered bytes on. */
    public void b() throws IOException {
        w.writeTo(stream);
    }

    public void close() throws IOException {
        b();
        stream.close();
    }
}
