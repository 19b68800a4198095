// Stand-in for Flutter's MethodCall; the Flutter engine is the host and isn't rebuilt.
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
    private final Object arguments;

    /**
     * Drops method; Flutter's MethodCall keeps it.
     */
    public MethodCall(String method, Object arguments) {
        this.arguments = arguments;
    }

    /** The argument under key, null without arguments or key. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        }
        return (T) ((Map<?, ?>) arguments).get(key);
    }
}
