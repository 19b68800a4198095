// Stand-in for ExoPlayer's WebvttCueInfoBuilder (shrunk name): a cue's text and settings.
package M1;

public final class g_2 {
    /** The text. */
    public CharSequence c;
    float line = -Float.MAX_VALUE;
    float position = -Float.MAX_VALUE;
    float size = -Float.MAX_VALUE;
    String alignment;

    /** A cue builder carrying the text and the settings. */
    public D0.a_2 a() {
        D0.a_2 builder = new D0.a_2();
        builder.a = c;
        builder.line = line;
        builder.position = position;
        builder.size = size;
        builder.alignment = alignment;
        return builder;
    }
}
