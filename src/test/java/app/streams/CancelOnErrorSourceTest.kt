/*
 * Tests CancelOnErrorSource, which reads from an upstream source while copying what it reads into
 * a tracker sink, and aborts a CacheRequest when the upstream fails. Upstream and Output only add
 * close flags and an optional failure at the end of the data. aborts counts the abort calls.
 */
package app.streams

import java.io.ByteArrayOutputStream
import java.io.IOException
import okhttp3.internal.cache.CacheRequest
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSource
import okio.blackholeSink
import okio.buffer
import okio.sink
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CancelOnErrorSourceTest {
    /** Gives [data], then fails instead of ending when [fails]. */
    private class Upstream(data: ByteArray, private val fails: Boolean = false) : ForwardingSource(Buffer().write(data)) {
        var closed = false
        override fun read(sink: Buffer, byteCount: Long): Long {
            val count = super.read(sink, byteCount)
            // Failing at what would be end of stream means every byte is delivered before the
            // failure.
            if (count == -1L && fails) throw IOException("broken")
            return count
        }
        override fun close() { closed = true }
    }

    private class Output : ByteArrayOutputStream() {
        var closed = false
        override fun close() { closed = true }
    }

    private val data = ByteArray(30) { it.toByte() }
    private var aborts = 0
    private val output = Output()
    private val tracker = output.sink().buffer()
    private val call = object : CacheRequest {
        override fun body() = blackholeSink()
        override fun abort() { aborts++ }
    }

    private fun wrap(upstream: Upstream, tracker: BufferedSink = this.tracker) =
        CancelOnErrorSource(upstream.buffer(), call, tracker)

    @Test
    fun readsCopyEachStepIntoTheTrackerAndTheEndClosesIt() {
        val wrapped = wrap(Upstream(data))
        // The sink already holds one byte, so the tracker must receive only the 8 newly read
        // bytes.
        val sink = Buffer().writeByte(99)
        assertEquals(8L, wrapped.read(sink, 8))
        // The tracker is buffered, so it must be flushed before the output is checked.
        tracker.flush()
        assertEquals(data.copyOf(8).toList(), output.toByteArray().toList())
        while (wrapped.read(sink, 8) != -1L) { }
        assertArrayEquals(data, output.toByteArray())
        // Reaching the end closes the tracker and, through it, the output.
        assertTrue(output.closed)
        assertEquals(0, aborts)
    }

    @Test
    fun aFailedReadAbortsOnceAndRethrows() {
        val wrapped = wrap(Upstream(data.copyOf(10), fails = true))
        val sink = Buffer()
        wrapped.read(sink, 10)
        assertThrows(IOException::class.java) { wrapped.read(sink, 10) }
        assertThrows(IOException::class.java) { wrapped.read(sink, 10) }
        // The repeated failure rethrows but does not abort again.
        assertEquals(1, aborts)
    }

    @Test
    fun closeBeforeTheEndDrainsTheSourceOrAborts() {
        val readable = Upstream(data)
        val drained = wrap(readable)
        drained.read(Buffer(), 5)
        drained.close()
        assertEquals(0, aborts)
        // Closing early reads the remaining 25 bytes through to the tracker instead of aborting.
        assertArrayEquals(data, output.toByteArray())
        assertTrue(readable.closed)

        val broken = Upstream(data.copyOf(5), fails = true)
        // A separate Buffer tracker keeps this case away from the shared output.
        val wrapped = wrap(broken, Buffer())
        wrapped.read(Buffer(), 5)
        wrapped.close()
        assertTrue(aborts > 0)
        assertTrue(broken.closed)
    }
}
