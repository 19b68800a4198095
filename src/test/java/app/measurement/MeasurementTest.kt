/*
 * Robolectric tests for AppMetadata's Parcel round trip and its checking constructor, and for how
 * MeasurementServiceClient turns a binder into a MeasurementService. metadata fills all 33
 * constructor arguments with fixed values. It leaves w, L and N open so that null handling can be
 * tested.
 */
package app.measurement

import android.os.Binder
import android.os.Looper
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MeasurementTest {
    private fun metadata(w: String?, L: Boolean?, N: List<String>?) = AppMetadata("app", w, "x", 11L, "y", 6L, 7L, "B", true, false,
        "F", 14L, 15, true, false, "K", L, 22L, N, "O", "P", "Q", "R", true, 29L, 30, "V", 32, 34L, "Y", "Z", 37L, 38)

    private fun roundTrip(original: AppMetadata): AppMetadata {
        val parcel = Parcel.obtain()
        original.writeToParcel(parcel, 0)
        // Rewinds to the start; otherwise createFromParcel would read past the written data.
        parcel.setDataPosition(0)
        return AppMetadata.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    /**
     * Compares every public field AppMetadata declares itself, read by reflection, skipping the
     * static CREATOR.
     */
    private fun fields(m: AppMetadata) = AppMetadata::class.java.fields.filter { it.declaringClass == AppMetadata::class.java && it.name != "CREATOR" }.map { it.get(m) }

    @Test
    fun appMetadataSurvivesAParcel() {
        val full = metadata("w", false, listOf("a", "b"))
        assertEquals(fields(full), fields(roundTrip(full)))
        val sparse = roundTrip(metadata(null, null, null))
        assertNull(sparse.L)
        assertNull(sparse.N)
        // The last int still reads back as 38, so the null fields kept the later ones aligned.
        assertEquals(38, sparse.b0)
    }

    @Test
    fun checkingConstructorRefusesEmptyVAndDropsEmptyW() {
        // An empty w is stored as null.
        assertNull(metadata("", true, null).w)
        assertThrows(IllegalArgumentException::class.java) {
            AppMetadata("", "w", "x", 0L, "y", 0L, 0L, null, false, false, null, 0L, 0, false, false, null, null, 0L, null,
                null, null, null, null, false, 0L, 0, null, 0, 0L, null, null, 0L, 0)
        }
    }

    @Test
    fun clientFindsTheServiceBehindABinder() {
        val client = MeasurementServiceClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), null, null, 0, null, null, "measurement")
        // A null binder gives null. A plain remote Binder with no local interface is wrapped in a
        // new proxy.
        assertNull(client.o(null))
        val remote = Binder()
        val proxy = client.o(remote)
        assertTrue(proxy is MeasurementServiceProxy)
        assertSame(remote, proxy.asBinder())
        val local = Binder()
        val service = MeasurementServiceProxy(local)
        local.attachInterface(service, client.u())
        // A binder whose local interface is attached under the descriptor from u returns that very
        // object, not a new proxy.
        assertSame(service, client.o(local))
        assertEquals("com.google.android.gms.measurement.internal.IMeasurementService", client.u())
        assertEquals("com.google.android.gms.measurement.START", client.v())
        assertEquals(12451000, client.e())
    }
}
