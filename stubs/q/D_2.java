// Stand-in for appcompat's SubMenuBuilder (shrunk name): a menu under a parent menu's item.
package q;

import android.view.MenuItem;

public class D_2 extends k_2 {
    public final k_2 A;
    public final MenuItem B;

    public D_2(k_2 parent, MenuItem item) {
        A = parent;
        B = item;
    }

    @Override
    public k_2 k() {
        return A.k();
    }
}
