// Stand-in for ExoPlayer's Cue.Builder (shrunk name).
package D0;

public final class a_2 {
    /** The text. */
    public CharSequence a;
    public float line = -Float.MAX_VALUE;
    public float position = -Float.MAX_VALUE;
    public float size = -Float.MAX_VALUE;
    public String alignment;

    public b_2 a() {
        return new b_2(a, line, position, size, alignment);
    }
}
