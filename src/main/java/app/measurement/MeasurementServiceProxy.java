package app.measurement;

import android.os.IBinder;

/** A MeasurementService in another process, reached through its binder. */
public final class MeasurementServiceProxy implements MeasurementService {
    private final IBinder binder;

    public MeasurementServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
