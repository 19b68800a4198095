// Stand-in for ExoPlayer's MediaCodecAudioRenderer (shrunk name), holding its event dispatcher.
package K0;

public class Q_2 {
    public final r_2 a1;

    public Q_2(r_2 dispatcher) {
        a1 = dispatcher;
    }
}
