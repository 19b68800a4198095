// Stand-in for kotlinx.atomicfu's AtomicRef (shrunk name): an atomic cell.
package J5;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class A_2 {
    public static final AtomicReferenceFieldUpdater<A_2, Object> z =
            AtomicReferenceFieldUpdater.newUpdater(A_2.class, Object.class, "value");
    /**
     * No getter here, unlike atomicfu's AtomicRef, which exposes value.
     */
    private volatile Object value;

    public A_2(Object initial) {
        value = initial;
    }

    /** Compare-and-set. */
    public boolean c(Object expect, Object update) {
        return z.compareAndSet(this, expect, update);
    }
}
