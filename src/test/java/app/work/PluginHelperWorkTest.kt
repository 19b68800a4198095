/*
 * Robolectric tests for PluginHelper's work-related parsing and conversion helpers, its forwarding
 * to a ResultHandler, and the worker and coroutine plumbing. Helper is a minimal PluginHelper
 * whose arguments come from a map and whose view and range hooks do nothing. Recorder logs every
 * forwarded result, and call builds a MethodCall from pairs.
 */
package app.work

import android.net.Uri
import android.util.LongSparseArray
import android.view.View
import androidx.work.CoroutineWorker
import callback.ResultHandler
import coroutines.BaseCoroutine
import io.flutter.plugin.common.MethodCall
import java.io.Serializable
import java.util.concurrent.ExecutionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import workmanager.BackoffCriteria

@RunWith(RobolectricTestRunner::class)
class PluginHelperWorkTest {
    /**
     * Only methodName, arguments and delegate matter to these tests; every other override returns
     * a fixed value or does nothing.
     */
    private class Helper(type: Int, private val args: Map<String, Any?>, override val delegate: ResultHandler) : PluginHelper(type) {
        override val methodName = "query"
        override fun arguments(key: String) = args[key]
        override fun writeDouble(type: String, value: ByteArray, offset: Int, size: Int) = 0
        override fun decodeString(bytes: ByteArray, index: Int, size: Int) = ""
        override fun isViewEnabled(view: View) = false
        override fun setOffset(x: Int) {}
        override fun getViewState(view: View) = 0
        override fun computeViewOffset(view: View, offset: Int) = 0
        override fun getViewRange(view: View) = 0
        override fun isActive() = false
        override fun setRange(start: Int, end: Int) {}
        override fun setState(state: Int) {}
        override fun handleView(view: View) {}
        override fun moveView(view: View, position: Int) {}
        override fun getScaleY(view: View, y: Float) {}
    }

    private class Recorder : ResultHandler {
        val calls = ArrayList<Any?>()
        override fun forward(res: Serializable?) { calls.add(res) }
        override fun forwardWithData(key: String?, value: HashMap<*, *>?) { calls.add(key to value) }
    }

    private fun call(vararg args: Pair<String, Any?>) = MethodCall("m", mapOf(*args))

    @Test
    fun helperForwardsToItsDelegateAndRendersType4() {
        val recorder = Recorder()
        val data = hashMapOf("k" to 1)
        val helper = Helper(4, mapOf("sql" to "SELECT 1", "arguments" to listOf(2), "noResult" to true), recorder)
        helper.forward("done")
        helper.forwardWithData("key", data)
        assertEquals(listOf("done", "key" to data), recorder.calls)
        assertTrue(helper.hasNoResult)
        // For type 4, toString joins the method name, the sql argument and the arguments list,
        // giving "query SELECT 1 [2]".
        assertEquals("query SELECT 1 [2]", helper.toString())
        // hasNoResult is true only for a Boolean true; the string "true" and a missing key both
        // give false.
        assertFalse(Helper(4, mapOf("noResult" to "true"), recorder).hasNoResult)
        assertFalse(Helper(4, emptyMap(), recorder).hasNoResult)
        // Other types fall back to the default class-name-and-hash form.
        assertTrue(Helper(1, emptyMap(), recorder).toString().startsWith("app.work.PluginHelperWorkTest\$Helper@"))
    }

    @Test
    fun parseConstraintsReadsNetworkTypeAndFlags() {
        // The network type name is matched without regard to case: "cOnNeCtEd" is CONNECTED, index
        // 1 in EnumParser's list, so 2.
        val constraints = PluginHelper.parseConstraints(call("networkType" to "cOnNeCtEd", "requiresCharging" to true, "requiresDeviceIdle" to true))
        // Unset flags default to false, both content trigger delays to -1, and the trigger set to
        // empty.
        assertEquals(WorkConstraints(2, true, true, false, false, -1L, -1L, emptySet<Any>()), constraints)
        assertEquals(1, PluginHelper.parseConstraints(call()).networkType)
        // A missing or unknown name gives 1, the NOT_REQUIRED value, rather than throwing.
        assertEquals(1, PluginHelper.parseConstraints(call("networkType" to "wifi")).networkType)
    }

    @Test
    fun parseOutOfQuotaPolicyGivesZeroWhenMissingOrUnknown() {
        // Policy names match without regard to case; an unknown or missing one gives 0.
        assertEquals(1, PluginHelper.parseOutOfQuotaPolicy(call("outOfQuotaPolicy" to "run_as_non_expedited_work_request")))
        assertEquals(2, PluginHelper.parseOutOfQuotaPolicy(call("outOfQuotaPolicy" to "DROP_WORK_REQUEST")))
        assertEquals(0, PluginHelper.parseOutOfQuotaPolicy(call("outOfQuotaPolicy" to "never")))
        assertEquals(0, PluginHelper.parseOutOfQuotaPolicy(call()))
    }

    @Test
    fun parseBackoffCriteriaDefaultsToExponential() {
        assertNull(PluginHelper.parseBackoffCriteria(call(), null))
        // Without a delay the criteria use 0 milliseconds.
        assertEquals(BackoffCriteria(1, 0), PluginHelper.parseBackoffCriteria(call("backoffPolicyType" to "exponential"), null))
        assertEquals(BackoffCriteria(2, 500), PluginHelper.parseBackoffCriteria(call("backoffPolicyType" to "LINEAR", "backoffDelayInMilliseconds" to 500), null))
        // An unknown policy type falls back to exponential, and a negative delay is passed through
        // unchanged.
        assertEquals(BackoffCriteria(1, -5), PluginHelper.parseBackoffCriteria(call("backoffPolicyType" to "other", "backoffDelayInMilliseconds" to -5), null))
    }

    @Test
    fun eventTypeHexAndLongArrayConversions() {
        // Inputs 1 to 5 map to one more than themselves; everything else, here -1, 0 and 6, maps
        // to 1.
        assertEquals(listOf(1, 1, 2, 3, 4, 5, 6, 1), (-1..6).map { PluginHelper.getEventType(it) })
        // Each byte becomes two lowercase hex digits read as unsigned, so -1 is "ff" and 10 is
        // "0a".
        assertEquals("ff0a", PluginHelper.toHexString(byteArrayOf(-1, 10)))
        assertEquals("", PluginHelper.toHexString(byteArrayOf()))
        assertArrayEquals(longArrayOf(-1, 7), PluginHelper.toRawLongArray(intArrayOf(-1, 7)))
        val longs = longArrayOf(3)
        assertSame(longs, PluginHelper.toRawLongArray(longs))
        // An IntArray is widened with signs kept, a LongArray comes back as the same instance, and
        // anything else gives null.
        assertNull(PluginHelper.toRawLongArray("12"))
    }

    @Test
    fun flushThemedResourceCacheClearsUnthemedEntries() {
        val cache = ReflectionHelpers.callConstructor(Class.forName("android.content.res.DrawableCache"))
        val entries = LongSparseArray<Any?>().apply { put(1L, "drawable") }
        // The cache's unthemed entries are swapped in by reflection so the test can watch them
        // being cleared.
        ReflectionHelpers.setField(cache, "mUnthemedEntries", entries)
        PluginHelper.flushThemedResourceCache(cache)
        assertEquals(0, entries.size())
        // A value that is not a drawable cache is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { PluginHelper.flushThemedResourceCache("not a cache") }
    }

    @Test
    fun startCoroutineRunsTheBlockOnTheReceiver() {
        val receiver = BaseCoroutine()
        val completion = BaseCoroutine()
        val block: suspend BaseCoroutine.() -> Any? = { if (this === receiver) "ran" else "wrong receiver" }
        // The suspend lambda is passed as a raw Function2 taking the receiver and a continuation.
        // Its return value becomes the completion's success result.
        PluginHelper.startCoroutine(receiver, completion, block as Function2<*, *, *>)
        assertEquals(Result.success("ran"), completion.outcome)
        val failure = IllegalStateException("failed")
        val failing: suspend BaseCoroutine.() -> Any? = { throw failure }
        PluginHelper.startCoroutine(receiver, completion, failing as Function2<*, *, *>)
        // A thrown exception reaches the completion as a failure result instead of escaping the
        // call.
        assertEquals(Result.failure<Any?>(failure), completion.outcome)
    }

    private class Worker(private val work: () -> Any?) : CoroutineWorker() {
        override suspend fun doWork() = work()
    }

    /**
     * Starts a suspend block in an empty context. Its completion rethrows a failure, so the
     * exception reaches the caller, which the assertThrows below relies on.
     */
    private fun runSuspend(block: suspend () -> Unit) = block.startCoroutine(Continuation(EmptyCoroutineContext) { it.getOrThrow() })

    @Test
    fun workerRunCompletesTheFutureWithResultOrError() {
        val worker = Worker { "success" }
        runSuspend { worker.run() }
        assertEquals("success", worker.future.get())
        val failing = Worker { throw IllegalStateException("boom") }
        runSuspend { failing.run() }
        val thrown = assertThrows(ExecutionException::class.java) { failing.future.get() }
        // run turns the thrown exception into a failed future, so get wraps it in an
        // ExecutionException whose cause is the original.
        assertEquals("boom", thrown.cause!!.message)
    }

    @Test
    fun workerDoWorkCoroutineFailsBeforeCompletingTheFuture() {
        val jobFuture = JobFuture()
        val thrown = assertThrows(IllegalStateException::class.java) { runSuspend { Worker { null }.workerDoWorkCoroutine(jobFuture) } }
        assertEquals("Not implemented", thrown.message)
        // The exception escapes before the JobFuture is completed, so its future is still not
        // done.
        assertFalse(jobFuture.underlying.isDone)
    }

    @Test
    fun contentUriTriggersCompareUriAndFlag() {
        val uri = Uri.parse("content://media/1")
        assertEquals(ContentUriTrigger(true, uri), ContentUriTrigger(true, Uri.parse("content://media/1")))
        // An equal flag and an equal Uri value give equal objects and equal hashes, even for
        // separately parsed Uris.
        assertEquals(ContentUriTrigger(true, uri).hashCode(), ContentUriTrigger(true, Uri.parse("content://media/1")).hashCode())
        assertNotEquals(ContentUriTrigger(true, uri), ContentUriTrigger(false, uri))
        assertNotEquals(ContentUriTrigger(true, uri), ContentUriTrigger(true, Uri.parse("content://media/2")))
    }

    @Test
    fun inputMergerTagCarriesThePrefix() {
        assertEquals("WM-InputMerger", InputMergerTag.TAG)
        // Tags longer than 20 characters are cut to their first 20 before the WM- prefix is added.
        assertEquals("WM-ABCDEFGHIJKLMNOPQRST", TagFormatter.tagWithPrefix("ABCDEFGHIJKLMNOPQRSTUVWXYZ"))
    }
}
