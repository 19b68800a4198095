// Stand-in for the measurement host's task (shrunk name); type 8 gives an event to the host in holder.value.
package X3;

import android.os.Bundle;

import app.bridge.ValueHolder;

public final class r0_2 implements Runnable {
    private final ValueHolder holder;
    private final String appId;
    private final String name;
    private final Bundle params;
    private final int type;

    public r0_2(ValueHolder holder, String appId, String name, Bundle params, int type) {
        this.holder = holder;
        this.appId = appId;
        this.name = name;
        this.params = params;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 8) {
            ((L1_2) holder.value).F(appId, name, params);
        }
    }
}
