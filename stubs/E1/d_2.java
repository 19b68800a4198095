// Stand-in for ExoPlayer's Subtitle (shrunk name): the cues a parser gathered.
package E1;

import java.util.List;

public final class d_2 {
    public final List<a_2> cues;

    public d_2(List<a_2> cues) {
        this.cues = cues;
    }
}
