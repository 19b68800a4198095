/*
 * Robolectric tests for ValueHolder, whose behavior follows from the object or number handed to
 * its constructor. Each test wraps a different target: a payment callback, the app context, a
 * measurement host, a content provider client, a menu presenter, an int for subtitle parsing or
 * state, or an audio listener. Each then checks what reaches that target.
 */
package app.bridge

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.Spanned
import android.text.style.StyleSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLog
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class ValueHolderTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Records each callback as a (message, response) pair; b is logged under the message
     * "success".
     */
    private class Payments : S4.a_2 {
        val calls = ArrayList<Pair<String?, Map<String, String>?>>()
        override fun a(message: String?, response: Map<String, String>?) { calls.add(message to response) }
        override fun b(response: Map<String, String>?) { calls.add("success" to response) }
    }

    @Test
    fun paymentResultsReachTheCallback() {
        val payments = Payments()
        val holder = ValueHolder(payments as Any)
        val ok = Bundle().apply { putString("STATUS", "TXN_SUCCESS"); putString("ORDERID", "7") }
        val failed = Bundle().apply { putString("STATUS", "TXN_FAILURE"); putString("RESPMSG", "declined") }
        holder.onTransactionResponse(ok)
        holder.onTransactionResponse(failed)
        holder.onTransactionResponse(null)
        holder.onTransactionCancel("ignored", Bundle().apply { putString("k", "v") })
        holder.onTransactionCancel("gone", null)
        holder.onTransactionCancel(null, null)
        holder.networkNotAvailable()
        holder.clientAuthenticationFailed("auth")
        holder.onErrorLoadingWebPage(1, "page", "url")
        holder.onBackPressedCancelTransaction()
        holder.onErrorProceed("proceed")
        holder.someUIErrorOccurred("ui")
        // Expected mapping: a TXN_SUCCESS bundle goes to b, and other bundles use RESPMSG as the
        // message. A null bundle gives "Error", and a cancel with a bundle ignores its message.
        // Each no-argument or string callback becomes its own message with a null response.
        assertEquals(listOf("success" to mapOf("STATUS" to "TXN_SUCCESS", "ORDERID" to "7"),
            "declined" to mapOf("STATUS" to "TXN_FAILURE", "RESPMSG" to "declined"), "Error" to null,
            "Transaction Cancel" to mapOf("k" to "v"), "gone" to null, "Transaction Cancel" to null,
            "Network Not Available" to null, "auth" to null, "page" to null, "Back Pressed" to null,
            "proceed" to null, "ui" to null), payments.calls)
    }

    @Test
    fun aRestoredAppClearsMessagingStateOnce() {
        val prefs = context.getSharedPreferences("com.google.android.gms.appid", 0)
        prefs.edit().putString("token", "old").commit()
        // The first construction finds stored state and wipes the whole preferences file.
        ValueHolder(context)
        assertTrue(prefs.all.isEmpty())
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").any { it.msg == "App restored, clearing state" })
        prefs.edit().putString("token", "new").commit()
        // A second construction leaves the new token in place, so the wipe happens only once;
        // clearPreferences still clears on demand.
        val holder = ValueHolder(context)
        assertEquals("new", prefs.getString("token", null))
        holder.clearPreferences()
        assertTrue(prefs.all.isEmpty())
    }

    @Test
    fun measurementEventsNeedAnAppId() {
        val host = X3.L1_2()
        val params = Bundle()
        ValueHolder(host as Any).H("app", "purchase", params)
        // The recorded entry holds the app id, the event name and the very same Bundle.
        assertEquals(listOf("app", "purchase", params), host.E.single().toList())
        ValueHolder(host as Any).H("", "lost", null)
        host.G = X3.p0_2().apply { D = X3.W_2() }
        ValueHolder(host as Any).H(null, "lost", null)
        // Neither the empty nor the null app id adds an entry, and only one FA log line results.
        assertEquals(1, host.E.size)
        assertEquals(listOf("AppId not known when logging event: lost"), ShadowLog.getLogsForTag("FA").map { it.msg })
    }

    class FontProvider : ContentProvider() {
        val queries = ArrayList<List<Any?>>()
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
            // Throws for the argument "gone" so the test can check that a failed query yields null
            // rather than an exception.
            if (selectionArgs?.single() == "gone") throw RemoteException("gone")
            queries.add(listOf(uri, projection?.toList(), selection, selectionArgs?.toList()))
            return MatrixCursor(arrayOf("font")).apply { addRow(arrayOf("serif")) }
        }
        override fun onCreate() = true
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }

    @Test
    fun fontQueriesGoToTheProviderClient() {
        val provider = Robolectric.setupContentProvider(FontProvider::class.java, "fonts")
        val client = context.contentResolver.acquireContentProviderClient("fonts")!!
        val uri = Uri.parse("content://fonts/file")
        val cursor = ValueHolder(client as Any).g(uri, arrayOf("font"), arrayOf("serif"))!!
        assertTrue(cursor.moveToFirst())
        assertEquals("serif", cursor.getString(0))
        // The single recorded query shows the projection and a selection of "query = ?" with the
        // given argument.
        assertEquals(listOf(listOf(uri, listOf("font"), "query = ?", listOf("serif"))), provider.queries)
        assertNull(ValueHolder(null as Any?).g(uri, null, null))
        assertNull(ValueHolder(client as Any).g(uri, null, arrayOf("gone")))
        ValueHolder(client as Any).close()
        // close releases the wrapped provider client.
        assertTrue(shadowOf(client).isReleased)
    }

    @Test
    fun menuCallbackClosesTheRootAndSkipsIt() {
        val root = q.k_2()
        val sub = q.D_2(root, RoboMenuItem())
        val presenter = androidx.appcompat.widget.k_2().apply { x = root }
        val holder = ValueHolder(presenter as Any)
        // With no callback installed, o on the submenu returns false.
        assertFalse(holder.o(sub))
        val seen = ArrayList<Any?>()
        presenter.z = object : q.w_2 {
            override fun a(menu: q.k_2?, allMenusAreClosing: Boolean) { seen.add(listOf(menu, root.closed)) }
            override fun o(menu: q.k_2?): Boolean { seen.add(menu); return true }
        }
        holder.a(sub, false)
        assertFalse(holder.o(root))
        assertTrue(holder.o(sub))
        // The callback saw the submenu only after the root was closed, and o on the root never
        // reached it.
        assertEquals(listOf(listOf(sub, true), sub), seen)
    }

    /**
     * Builds a box: a 4-byte big-endian size that counts its 8-byte header, a 4-byte ASCII type,
     * then the content. For the 19-byte payl text the size is 27.
     */
    private fun box(type: String, content: ByteArray) =
        ByteBuffer.allocate(8 + content.size).putInt(8 + content.size).put(type.toByteArray()).put(content).array()

    @Test
    fun webvttCuesAreParsedFromTheGivenOffset() {
        val cue = box("vttc", box("sttg", "line:10% align:start".toByteArray()) + box("payl", "<b>Hi</b> &amp; you".toByteArray()))
        // Three leading bytes and a trailing empty vtte box surround the cue, so parsing must
        // honor the offset and skip the empty box.
        val data = byteArrayOf(1, 2, 3) + cue + box("vtte", ByteArray(0))
        val subtitle = ValueHolder(4).k(data, 3, data.size - 3)
        val parsed = subtitle.cues.single().cues.single() as D0.b_2
        assertEquals("Hi & you", parsed.text.toString())
        // The "line:10%" setting becomes the fraction 0.1.
        assertEquals(0.1f, parsed.line)
        assertEquals("start", parsed.alignment)
        val bold = (parsed.text as Spanned).getSpans(0, 8, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        // The bold span covers only "Hi", ending at index 2 of the decoded text.
        assertEquals(2, (parsed.text as Spanned).getSpanEnd(bold))
    }

    @Test
    fun stateUpdatesFollowTheStoredKind() {
        val holder = ValueHolder(29)
        assertSame(h0.Z_2.b, holder.getState())
        val low = h0.c_2(3)
        holder.updateState(low)
        holder.updateState(h0.c_2(3))
        // A second update of the same kind keeps the first object rather than replacing it.
        assertSame(low, holder.getState())
        val kept = h0.O_2(5)
        holder.updateState(kept)
        holder.updateState(h0.c_2(9))
        // Once an O_2 is stored, a later c_2 does not replace it.
        assertSame(kept, holder.getState())
        val other = ValueHolder(29).apply { updateState(h0.Y_2(1)) }
        // With a Y_2 stored, a c_2 update reaches a when with no matching branch.
        assertThrows(NoWhenBranchMatchedException::class.java) { other.updateState(h0.c_2(2)) }
    }

    @Test
    fun audioSinkErrorsReachTheListenerThroughItsHandler() {
        val errors = ArrayList<Any?>()
        val error = IllegalStateException("sink")
        ValueHolder(K0.Q_2(K0.r_2(Handler(Looper.getMainLooper()), E0.c_2 { errors.add(it) })) as Any).onAudioSinkError(error)
        // The error is posted to the main looper's handler, so the listener sees it only after the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(error), errors)
    }
}
