// Plain stand-in for the measurement host's scheduler (shrunk name): runs each task at once.
package X3;

public class m1_2 {
    public void A(Runnable runnable) {
        runnable.run();
    }
}
