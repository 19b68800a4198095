// Plain stand-in for Play services' GmsClient base (shrunk name); Play services is a host and isn't rebuilt.
package z3;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class e_2 {
    /**
     * Drops all arguments; Play services' client keeps them.
     */
    protected e_2(Context context, Looper looper, L_2 supervisor, w3.f_2 availability, int serviceId,
                  b_2 callbacks, c_2 failureListener, String name) {
    }

    /** The minimum Play services version the client needs. */
    public abstract int e();

    /** The service interface behind a binder. */
    public abstract IInterface o(IBinder binder);

    /** The service's descriptor. */
    public abstract String u();

    /** The action that starts the service. */
    public abstract String v();
}
