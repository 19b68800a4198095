// Stand-in for ExoPlayer's Cue (shrunk name).
package D0;

public final class b_2 {
    public final CharSequence text;
    public final float line;
    public final float position;
    public final float size;
    /**
     * A String here, whereas ExoPlayer's Cue holds a Layout.Alignment.
     */
    public final String alignment;

    b_2(CharSequence text, float line, float position, float size, String alignment) {
        this.text = text;
        this.line = line;
        this.position = position;
        this.size = size;
        this.alignment = alignment;
    }
}
