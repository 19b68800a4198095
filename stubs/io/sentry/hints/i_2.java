// Stand-in for an outside hint type (shrunk name), only constructed.
package io.sentry.hints;

public class i_2 {
    public i_2(int type) {
    }
}
