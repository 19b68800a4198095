/*
 * Connects to a remote measurement service through the z3.e_2 base class. It supplies the
 * interface descriptor, the start action and a converter from the returned IBinder to a
 * MeasurementService.
 */
package app.measurement;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class MeasurementServiceClient extends z3.e_2 {
    @Override
    public final int e() {
        return 12451000;
    }

    @Override
    public final IInterface o(IBinder iBinder) {
        MeasurementService service;
        if (iBinder == null) {
            service = null;
        } else {
            // queryLocalInterface returns the service object itself when the binder lives in this
            // process. Otherwise the binder is wrapped in a MeasurementServiceProxy.
            IInterface queryLocalInterface = iBinder
                    .queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
            if (queryLocalInterface instanceof MeasurementService) {
                service = (MeasurementService) queryLocalInterface;
            } else {
                service = new MeasurementServiceProxy(iBinder);
            }
        }
        return service;
    }

    @Override
    public final String u() {
        // Must match the descriptor queried in o.
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String v() {
        return "com.google.android.gms.measurement.START";
    }
    public MeasurementServiceClient(Context context, Looper looper, z3.L_2 supervisor, w3.f_2 availability, int i,
                                    z3.b_2 callbacks, z3.c_2 failureListener, String name) {
        super(context, looper, supervisor, availability, i, callbacks, failureListener, name);
    }
}
