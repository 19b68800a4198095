// Stand-in for an ExoPlayer dispatch task (shrunk name); type 4 gives the audio sink error to the listener.
package K0;

public final class o_2 implements Runnable {
    private final int type;
    private final r_2 a;
    private final Object b;

    public o_2(int type, r_2 a, Object b) {
        this.type = type;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (type == 4) {
            a.listener.accept(b);
        }
    }
}
