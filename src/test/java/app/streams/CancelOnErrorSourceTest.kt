package app.streams

import e6.D_2
import e6.M_2
import e6.i_2
import e6.k_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CancelOnErrorSourceTest {
    private class Source(private val data: ByteArray, private val failAt: Int = Int.MAX_VALUE) : k_2 {
        var position = 0
        var closed = false
        override fun read(sink: i_2, byteCount: Long): Long {
            if (position >= failAt) throw IOException("broken")
            if (position == data.size) return -1
            val count = minOf(byteCount.toInt(), data.size - position)
            sink.write(data, position, count)
            position += count
            return count.toLong()
        }
        override fun close() { closed = true }
        override fun timeout() = M_2()
    }

    private class Output : ByteArrayOutputStream() {
        var closed = false
        override fun close() { closed = true }
    }

    private val data = ByteArray(30) { it.toByte() }
    private var aborts = 0
    private val output = Output()

    private fun wrap(source: Source) = CancelOnErrorSource(source, { aborts++ }, D_2(output))

    @Test
    fun readsCopyEachStepIntoTheTrackerAndTheEndClosesIt() {
        val wrapped = wrap(Source(data))
        val sink = i_2()
        sink.write(byteArrayOf(99), 0, 1)
        assertEquals(8L, wrapped.read(sink, 8))
        assertEquals(data.copyOf(8).toList(), output.toByteArray().toList())
        while (wrapped.read(sink, 8) != -1L) { }
        assertArrayEquals(data, output.toByteArray())
        assertTrue(output.closed)
        assertEquals(0, aborts)
    }

    @Test
    fun aFailedReadAbortsOnceAndRethrows() {
        val wrapped = wrap(Source(data, failAt = 10))
        val sink = i_2()
        wrapped.read(sink, 10)
        assertThrows(IOException::class.java) { wrapped.read(sink, 10) }
        assertThrows(IOException::class.java) { wrapped.read(sink, 10) }
        assertEquals(1, aborts)
    }

    @Test
    fun closeBeforeTheEndDrainsTheSourceOrAborts() {
        val readable = Source(data)
        val drained = wrap(readable)
        drained.read(i_2(), 5)
        drained.close()
        assertEquals(0, aborts)
        assertArrayEquals(data, output.toByteArray())
        assertTrue(readable.closed)

        val broken = Source(data, failAt = 5)
        val wrapped = wrap(broken)
        wrapped.read(i_2(), 5)
        wrapped.close()
        assertTrue(aborts > 0)
        assertTrue(broken.closed)
    }
}
