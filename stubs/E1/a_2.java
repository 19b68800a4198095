// Stand-in for ExoPlayer's CuesWithTiming (shrunk name).
package E1;

import java.util.List;

public final class a_2 {
    public final List<?> cues;
    public final long startTimeUs;
    public final long durationUs;

    public a_2(List<?> cues, long startTimeUs, long durationUs) {
        // The list is kept as given. ExoPlayer's CuesWithTiming copies it into an ImmutableList.
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
