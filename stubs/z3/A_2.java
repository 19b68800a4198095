// Stand-in for Play services' Preconditions (shrunk name).
package z3;

import android.text.TextUtils;

public final class A_2 {
    private A_2() {
    }

    /** Returns s; throws IllegalArgumentException when it is null or empty. */
    public static String d(String s) {
        if (TextUtils.isEmpty(s)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return s;
    }
}
