package app.streams

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.internal.cache.CacheRequest
import okhttp3.internal.discard
import okhttp3.internal.http.ExchangeCodec
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Source
import okio.Timeout

/**
 * Source wrapper that copies the bytes it reads into [tracker] and aborts [call] when reading fails.
 */
class CancelOnErrorSource(
    @JvmField val source: BufferedSource,
    @JvmField val call: CacheRequest,
    @JvmField val tracker: BufferedSink
) : Source {
    /**
     * Ensures call.abort or tracker.close runs at most once across read and close.
     */
    @JvmField
    var aborted = false

    override fun close() {
        if (!aborted) {
            // Closing early aborts the call unless the rest of this source can be discarded.
            if (!discard(ExchangeCodec.DISCARD_STREAM_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)) {
                aborted = true
                call.abort()
            }
        }
        source.close()
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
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
        // Copies the bytes just appended. If the sink's size is 100 after a 30-byte read, bytes 70
        // to 99 are copied.
        sink.copyTo(tracker.buffer, sink.size - result, result)
        tracker.emitCompleteSegments()
        return result
    }

    override fun timeout(): Timeout = source.timeout()
}
