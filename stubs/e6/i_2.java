// Stand-in for okio's Buffer (shrunk name): bytes in memory, w being their count.
package e6;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public final class i_2 {
    public long w;
    private byte[] data = new byte[64];

    public void write(byte[] source, int offset, int byteCount) {
        int size = (int) w;
        if (size + byteCount > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, size + byteCount));
        }
        System.arraycopy(source, offset, data, size, byteCount);
        w = size + byteCount;
    }

    /** Copies byteCount bytes from offset on to out. */
    public void f(i_2 out, long offset, long byteCount) {
        out.write(data, (int) offset, (int) byteCount);
    }

    /** Writes all the bytes to stream and empties the buffer. */
    public void writeTo(OutputStream stream) throws IOException {
        stream.write(data, 0, (int) w);
        w = 0;
    }
}
