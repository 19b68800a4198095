// Stand-in for appcompat's ActionMenuPresenter (shrunk name).
package androidx.appcompat.widget;

public class k_2 extends q.c_2 {
}
