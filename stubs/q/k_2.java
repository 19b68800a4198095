// Stand-in for appcompat's MenuBuilder (shrunk name).
package q;

public class k_2 {
    public boolean closed;

    /** The root menu: this one for a menu. */
    public k_2 k() {
        return this;
    }

    public void c(boolean allMenusAreClosing) {
        closed = true;
    }
}
