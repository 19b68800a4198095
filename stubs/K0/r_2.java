// Stand-in for ExoPlayer's AudioRendererEventListener.EventDispatcher (shrunk name).
package K0;

public class r_2 {
    /** The Handler the events are posted on; null when there is no listener. */
    public final Object w;
    public final E0.c_2 listener;

    public r_2(Object handler, E0.c_2 listener) {
        w = handler;
        this.listener = listener;
    }
}
