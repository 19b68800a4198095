package app.streams

import e6.D_2
import e6.K_2
import e6.M_2

import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Source wrapper that copies the bytes it reads into [tracker] and aborts [call] when reading fails.
 */
class CancelOnErrorSource(
    @JvmField val source: e6.k_2,
    @JvmField val call: R5.c_2,
    @JvmField val tracker: D_2
) : K_2 {
    /**
     * Ensures call.abort or tracker.close runs at most once across read and close.
     */
    @JvmField
    var aborted = false

    override fun close() {
        if (!aborted) {
            // Closing early aborts the call unless P5.b_2.h returns true for this source.
            if (!P5.b_2.h(this, TimeUnit.MILLISECONDS)) {
                aborted = true
                call.abort()
            }
        }
        source.close()
    }

    @Throws(IOException::class)
    override fun read(sink: e6.i_2, byteCount: Long): Long {
        val result = try {
            source.read(sink, byteCount)
        } catch (e: IOException) {
            if (!aborted) {
                aborted = true
                call.abort()
            }
            throw e
        }
        // End of stream closes the tracker instead of aborting.
        if (result == -1L) {
            if (!aborted) {
                aborted = true
                tracker.close()
            }
            return -1L
        }
        // Copies the bytes just appended. If the sink's w is 100 after a 30-byte read, bytes 70 to
        // 99 are copied.
        sink.f(tracker.w, sink.w - result, result)
        tracker.b()
        return result
    }

    override fun timeout(): M_2 = source.timeout()
}
