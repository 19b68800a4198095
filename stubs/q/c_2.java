// Stand-in for appcompat's BaseMenuPresenter (shrunk name): its menu and callback.
package q;

public class c_2 {
    public k_2 x;
    public w_2 z;
}
