package app.measurement;

import android.os.IInterface;

/** The measurement service's interface, "com.google.android.gms.measurement.internal.IMeasurementService". */
public interface MeasurementService extends IInterface {
}
