// Stand-in for an appcompat interface (shrunk name), without members.
package androidx.appcompat.widget;

public interface n_2 {
}
