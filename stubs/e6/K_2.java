// Stand-in for okio's Source (shrunk name): a stream of bytes read into a buffer.
package e6;

import java.io.IOException;

public interface K_2 {
    /** Appends at most byteCount bytes to sink; -1 at the end of the stream. */
    long read(i_2 sink, long byteCount) throws IOException;

    void close() throws IOException;

    M_2 timeout();
}
