/*
 * Wraps one untyped value, set by whichever constructor is used, and implements many unrelated
 * interfaces by casting that value to the type each method needs. An instance only works for the
 * interfaces that match what it holds. For example, a payment-callback instance must hold an
 * S4.a_2, and the subtitle parser must hold the E0.t_2 that constructor code 4 creates. Calling a
 * method whose cast does not match throws ClassCastException. Its members cover payment results, a
 * font-provider query, clearing restored preferences, menu callbacks, a lock-free state holder and
 * MP4-embedded WebVTT cue parsing.
 */
package app.bridge

import B0.t_2

import J5.A_2

import K0.Q_2
import K0.o_2

import K5.q_2

import X3.L1_2
import X3.R1_2
import X3.W_2
import X3.p0_2
import X3.r0_2

import android.content.ContentProviderClient
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray

import androidx.appcompat.widget.n_2
import androidx.work.impl.WorkDatabase

import com.google.common.base.Charsets
import com.paytm.pgsdk.PaytmPaymentTransactionCallback

import f4.X_2
import f4.Y_2
import f4.r_2

import h0.O_2
import h0.Z_2

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import q.D_2
import q.w_2

class ValueHolder : E1.l, PaytmPaymentTransactionCallback, U.a_2, R1_2, w_2, n_2, b1.c_2, e2.e_2 {

    /**
     * Every override casts this field. It is public and mutable, so reassigning it changes which
     * interfaces still work on this instance.
     */
    @JvmField
    var value: Any? = null

    companion object {
        @JvmField
        var instance: ValueHolder? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): ValueHolder {
            // The companion's lock stops concurrent first calls from creating two instances. The
            // singleton holds a null value because it uses the no-argument constructor.
            if (instance == null) {
                instance = ValueHolder()
            }
            return instance!!
        }

        @JvmStatic
        fun buildKey(t: String, d: String): String {
            // For example, buildKey("a", "b") returns "a|T|b|*".
            return t + "|T|" + d + "|*"
        }
    }

    constructor(value: Any?) {
        this.value = value
    }

    constructor(query: String) {
        value = query
    }

    constructor(workDatabase: WorkDatabase) {
        value = workDatabase
    }

    constructor(context: Context) {
        // The preferences are stored before the marker check because clearPreferences casts value
        // to SharedPreferences.
        val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        value = sharedPreferences
        val noBackupDir = context.noBackupFilesDir
        val markerFile = File(noBackupDir, "com.google.android.gms.appid-no-backup")
        // The marker lives in the no-backup directory. If it is missing while the preferences hold
        // entries, they are cleared. The marker is created first, so this check only acts when
        // createNewFile reports a new file.
        if (!markerFile.exists()) {
            try {
                if (markerFile.createNewFile()) {
                    // Reading under this instance's lock matches the @Synchronized lock used by
                    // clearPreferences.
                    val empty = synchronized(this) { sharedPreferences.all.isEmpty() }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        clearPreferences()
                    }
                }
            } catch (e: IOException) {
                // A failure to create the marker is only logged, and the preferences are kept.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    constructor(type: Int) {
        // Codes select the value's type: 4 gives the reader used by u, 6 gives a SparseArray, 29
        // gives the A_2 used by getState and updateState, and 27 leaves value null. Any other
        // code, such as 0, gives the t_2 used by applyOption.
        when (type) {
            4 -> {
                value = E0.t_2()
            }
            6 -> {
                value = SparseArray<Any?>()
            }
            21 -> {
                value = io.sentry.hints.i_2(5)
            }
            29 -> {
                value = A_2(Z_2.b)
            }
            27 -> {
                value = null
            }
            else -> {
                value = t_2()
            }
        }
    }

    constructor()

    override fun someUIErrorOccurred(reason: String) { (value as S4.a_2).a(reason, null) }
    override fun p(): Int { return 2 }
    /**
     * An empty or null appId never posts the event; it is only logged, and only when host.G is
     * set. Otherwise an r0_2 task carrying this holder and the arguments is handed to host.d().A.
     */
    override fun H(appId: String?, name: String?, bundle: Bundle?) {
        val host = value as L1_2
        if (TextUtils.isEmpty(appId)) {
            val parent = host.G
            if (parent != null) {
                val logger: W_2 = parent.D
                p0_2.k(logger)
                logger.B.c(name, "AppId not known when logging event")
            }
        } else {
            host.d().A(r0_2(this, appId, name, bundle, 8))
        }
    }
    override fun c() { }
    /**
     * When a bundle is present, every key is copied through getString and the message is always
     * "Transaction Cancel". Without a bundle, errorMessage is used, falling back to that text.
     */
    override fun onTransactionCancel(errorMessage: String?, inResponse: Bundle?) {
        val v = value as S4.a_2
        if (inResponse != null) {
            val response: MutableMap<String, String?> = HashMap()
            for (key in inResponse.keySet()) {
                response[key] = inResponse.getString(key)
            }
            v.a("Transaction Cancel", response)
        } else {
            v.a(errorMessage ?: "Transaction Cancel", null)
        }
    }
    /**
     * Only a STATUS exactly equal to "TXN_SUCCESS" reaches b. Any other status calls a with
     * RESPMSG, which may be null, plus the full map.
     */
    override fun onTransactionResponse(inResponse: Bundle?) {
        val response: MutableMap<String, String?> = HashMap()
        val clientCallback = value as S4.a_2
        if (inResponse != null) {
            for (key in inResponse.keySet()) {
                response[key] = inResponse.getString(key)
            }
            if (response["STATUS"] == "TXN_SUCCESS") {
                clientCallback.b(response)
            } else {
                clientCallback.a(response["RESPMSG"], response)
            }
        } else {
            clientCallback.a("Error", null)
        }
    }
    /**
     * Each of these failure callbacks forwards a fixed text or the given message to a, with a null
     * response map.
     */
    override fun networkNotAvailable() { (value as S4.a_2).a("Network Not Available", null) }
    override fun clientAuthenticationFailed(errorMessage: String) { (value as S4.a_2).a(errorMessage, null) }
    override fun onErrorLoadingWebPage(iError: Int, errorMessage: String, failingUrl: String) { (value as S4.a_2).a(errorMessage, null) }
    override fun onBackPressedCancelTransaction() { (value as S4.a_2).a("Back Pressed", null) }
    override fun onErrorProceed(s: String) { (value as S4.a_2).a(s, null) }
    override fun b(target: e2.d_2?) { }
    /**
     * A null provider returns null without querying. The selection is always "query = ?", a null
     * uri throws NullPointerException, and a RemoteException is logged and yields null.
     */
    override fun g(uri: Uri?, projection: Array<String?>?, selectionArgs: Array<String?>?): Cursor? {
        val provider: ContentProviderClient = value as ContentProviderClient? ?: return null
        return try {
            provider.query(uri!!, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }
    /**
     * For a D_2 sub-menu, its root is first told c(false), and then the menu is forwarded to the
     * presenter's z callback if one is set.
     */
    override fun a(menu: q.k_2?, booleanOption: Boolean) {
        if (menu is D_2) {
            menu.A.k().c(false)
        }

        val callback = (value as androidx.appcompat.widget.k_2).z

        callback?.a(menu, booleanOption)
    }
    /**
     * The root menu itself always yields false. A sub-menu is cast to D_2, and a null B throws
     * before the callback is asked.
     */
    override fun o(menu: q.k_2?): Boolean {
        val presenter: q.c_2 = value as androidx.appcompat.widget.k_2
        val rootMenu = presenter.x
        if (menu === rootMenu) {
            return false
        }
        // a sub-menu must carry its item
        (menu as D_2).B!!
        val callback = presenter.z
        return callback?.o(menu) ?: false
    }
    /**
     * A null value makes this a no-op.
     */
    override fun close() { (value as ContentProviderClient?)?.release() }
    override fun f(): String? { return value as String? }
    /**
     * The map comes from the held r_2, and the returned request carries a fresh X_2 in its A
     * field.
     */
    fun buildRequest(): Y_2 {
        val map = (value as r_2).f()
        val strictMode = X_2()
        val request = Y_2(map)
        request.A = strictMode
        return request
    }
    /**
     * commit writes synchronously, so the preferences are empty once this returns.
     */
    @Synchronized fun clearPreferences() { (value as SharedPreferences).edit().clear().commit() }
    override fun k(data: ByteArray, offset: Int, size: Int): E1.d_2 { return B0.a_2.a(this, data, offset, size) }
    /**
     * Passing false does nothing; only true calls b(i).
     */
    fun applyOption(i: Int, booleanOption: Boolean) {
        val options = value as t_2
        if (booleanOption) options.b(i)
    }
    /**
     * The state is read through the A_2.z accessor, and the q_2.a sentinel is reported as null.
     */
    fun getState(): h0.Y_2? {
        val ref = value as A_2
        // the null symbol stands for a null state
        val nullSymbol = q_2.a
        val current = A_2.z.get(ref)
        return (if (current === nullSymbol) null else current) as h0.Y_2?
    }
    fun onAudioSinkError(audioSinkError: Exception) {
        E0.a_2.r("MediaCodecAudioRenderer", "Audio sink error", audioSinkError)
        val eventDispatcher = (value as Q_2).a1
        val handler = eventDispatcher.w as Handler?
        if (handler != null) {
            handler.post(o_2(4, eventDispatcher, audioSinkError))
        }
    }
    /**
     * Lock-free update. It reads the current state, computes a replacement and retries until ref.c
     * swaps expected for update. Null, Q_2 or Z_2.b is replaced by newState. A c_2 is replaced
     * only if newState.a is greater: a stored 3 gives way to 5, but not to 3. An O_2 is kept, and
     * anything else, including null, throws NoWhenBranchMatchedException.
     */
    fun updateState(newState: h0.Y_2) {
        var ref: A_2
        var expected: Any?
        var update: Any
        do {
            ref = value as A_2
            update = q_2.a
            expected = A_2.z.get(ref)
            // Reading the sentinel is treated as an empty state.
            if (expected === update) {
                expected = null
            }
            var state = expected as h0.Y_2?
            if (if (state is h0.Q_2) false else state != Z_2.b) {
                if (state !is h0.c_2) {
                    if (state !is O_2) {
                        throw NoWhenBranchMatchedException()
                    }
                } else {
                    val level = state.a
                    if (newState.a > level) {
                        state = newState
                    }
                }
            } else {
                state = newState
            }
            // The raw sentinel is put back so the compare in ref.c matches what A_2.z returned.
            if (expected == null) {
                expected = update
            }
            if (state != null) {
                update = state
            }
        } while (!ref.c(expected, update))
    }

    override fun u(data: ByteArray, offset: Int, length: Int, outputOptions: E1.k_2, consumer: E0.c_2) {
        val reader = value as E0.t_2
        // The buffer ends at offset + length and reading starts at offset. For example,
        // offset 10 and length 100 parse bytes 10 to 109.
        reader.E(data, length + offset)
        reader.G(offset)
        val list: MutableList<D0.b_2> = ArrayList()
        // The loop reads top-level boxes until no bytes remain between the reader's position and
        // the limit.
        while (reader.a() > 0) {
            E0.a_2.e("Incomplete Mp4Webvtt Top Level box header found.", reader.a() >= 8)
            // The box size includes its 8-byte header, which is why 8 is subtracted when skipping
            // or walking the children.
            val size = reader.h()
            // vttc box
            if (reader.h() == 1987343459) {
                var text: CharSequence? = null
                var builder: D0.a_2? = null
                // For example, a 40-byte cue box leaves 32 bytes of child boxes to walk.
                var remainingCueBoxBytes = size - 8
                while (remainingCueBoxBytes > 0) {
                    E0.a_2.e("Incomplete vtt cue box header found.", remainingCueBoxBytes >= 8)
                    val boxSize = reader.h()
                    val boxType = reader.h()
                    remainingCueBoxBytes -= 8
                    val cueBoxContentSize = boxSize - 8
                    // Each child's content is decoded as UTF-8 from the reader's array at its
                    // current position. H then advances past those bytes, because building the
                    // String does not move the position.
                    val cueBoxContent = String(reader.a, reader.b, cueBoxContentSize, Charsets.UTF_8)
                    reader.H(cueBoxContentSize)
                    remainingCueBoxBytes -= cueBoxContentSize
                    if (boxType == 1937011815) {
                        // sttg box
                        val styleMatchBuilder = M1.g_2()
                        M1.h_2.e(cueBoxContent, styleMatchBuilder)
                        builder = styleMatchBuilder.a()
                    } else if (boxType == 1885436268) {
                        // payl box
                        text = M1.h_2.f(null, cueBoxContent.trim(), emptyList())
                    }
                }
                // A cue box with no payload child still yields a cue, with empty text.
                if (text == null) {
                    text = ""
                }
                val cue: D0.b_2
                // With a settings child, the parsed style builder gets the text. Otherwise a
                // default builder is used.
                if (builder != null) {
                    builder.a = text
                    cue = builder.a()
                } else {
                    val textBuilder = M1.g_2()
                    textBuilder.c = text
                    cue = textBuilder.a().a()
                }
                list.add(cue)
            } else {
                // Boxes other than cue boxes are skipped whole.
                reader.H(size - 8)
            }
        }
        // All cues found in this range are emitted together in one E1.a_2, with the same constant
        // passed for both long arguments.
        consumer.accept(E1.a_2(list, -9223372036854775807L, -9223372036854775807L))
    }
}
