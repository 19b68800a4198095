// Stand-in for ExoPlayer's SubtitleParser (shrunk name).
package E1;

public interface l {
    int p();

    void c();

    d_2 k(byte[] data, int offset, int size);

    void u(byte[] data, int offset, int length, k_2 options, E0.c_2 output);
}
