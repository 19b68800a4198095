// Stand-in for appcompat's MenuPresenter.Callback (shrunk name).
package q;

public interface w_2 {
    void a(k_2 menu, boolean allMenusAreClosing);

    boolean o(k_2 menu);
}
