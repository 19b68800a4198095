// Stand-in for ExoPlayer's ParsableByteArray (shrunk name): a big-endian reader over a byte array.
package E0;

public final class t_2 {
    /** The data. */
    public byte[] a = new byte[0];
    /** The position. */
    public int b;
    private int limit;

    /** Resets to data up to limit, at position 0. */
    public void E(byte[] data, int limit) {
        a = data;
        this.limit = limit;
        b = 0;
    }

    public void G(int position) {
        // No range check here, unlike ParsableByteArray.setPosition.
        b = position;
    }

    /** The bytes left. */
    public int a() {
        return limit - b;
    }

    /** Reads a big-endian int. */
    public int h() {
        int value = (a[b] & 0xFF) << 24 | (a[b + 1] & 0xFF) << 16 | (a[b + 2] & 0xFF) << 8 | (a[b + 3] & 0xFF);
        b += 4;
        return value;
    }

    /** Skips n bytes. */
    public void H(int n) {
        b += n;
    }
}
