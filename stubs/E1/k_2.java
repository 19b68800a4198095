// Stand-in for ExoPlayer's SubtitleParser.OutputOptions (shrunk name), a type only.
package E1;

public final class k_2 {
}
