/*
 * Defines an abstract helper that passes result calls to a delegate ResultHandler and leaves view,
 * offset and byte-decoding hooks to subclasses, with its type choosing how toString prints. Its
 * companion gathers standalone static helpers that share no data, with one exception. Flutter
 * MethodCall arguments are parsed into work constraints, an out-of-quota policy and backoff
 * criteria. Other helpers gate Sentry initialization, write Sentry event fields, send the
 * messaging proxy_retention setting, start coroutines and convert arrays. The exception is the
 * four companion variables, which cache a reflective class and field lookup between calls to
 * flushThemedResourceCache.
 */
package app.work

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.LongSparseArray
import android.view.View

import androidx.datastore.preferences.protobuf.y_2

import callback.ResultHandler

import com.google.android.gms.internal.measurement.w1_2
import com.google.firebase.messaging.v_2

import coroutines.BaseCoroutine

import detector.OptionsVersionDetector

import dispatch.ContinuationResumer

import enums.EnumParser

import executors.InlineExecutor

import io.flutter.plugin.common.MethodCall
import io.sentry.ILogger
import io.sentry.ObjectWriter
import io.sentry.SentryBaseEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.NoopVersionDetector
import io.sentry.util.Platform

import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Field

import messaging.MessagingRpc

import resources.CacheFlusher

import rpc.IpcClient
import rpc.IpcRequest
import rpc.RpcClient

import workmanager.BackoffCriteria
import workmanager.DebugLog
import workmanager.PluginLogger

/**
 * Both result calls go straight to delegate. The type value only changes toString, where type 4
 * prints the method name, SQL and arguments.
 */
public abstract class PluginHelper(public val type: Int) : ResultHandler {
    override fun forward(res: Serializable?) {
        delegate.forward(res)
    }

    override fun forwardWithData(key: String?, value: HashMap<*, *>?) {
        delegate.forwardWithData(key, value)
    }

    /**
     * True only when arguments("noResult") returns Boolean true. A missing value, false, or a
     * non-Boolean such as the string "true" all give false.
     */
    public val hasNoResult: Boolean
        get() = arguments("noResult") == true

    abstract fun writeDouble(type: String, value: ByteArray, offset: Int, size: Int): Int

    @Throws(y_2::class)
    abstract fun decodeString(bytes: ByteArray, index: Int, size: Int): String

    abstract fun isViewEnabled(view: View): Boolean

    abstract fun setOffset(x: Int)

    abstract fun getViewState(view: View): Int

    abstract fun computeViewOffset(view: View, offset: Int): Int

    abstract fun getViewRange(view: View): Int

    abstract fun isActive(): Boolean

    abstract fun setRange(start: Int, end: Int)

    abstract fun setState(state: Int)

    abstract fun handleView(view: View)

    abstract fun moveView(view: View, position: Int)

    /**
     * For type 4, the output is methodName, sql and arguments joined by spaces, with null shown as
     * "null". For example, "query", null and [1] give "query null [1]". The casts throw
     * ClassCastException if sql is not a String or arguments is not a List.
     */
    override fun toString(): String {
        when (this.type) {
            4 -> return "" + methodName + " " + arguments("sql") as String? + " " + arguments("arguments") as List<*>?
            else -> return super.toString()
        }
    }

    abstract fun getScaleY(view: View, y: Float)

    /**
     * Keyed lookup that hasNoResult and toString both read.
     */
    abstract fun arguments(key: String): Any?

    abstract val methodName: String

    abstract val delegate: ResultHandler

    /**
     * Each fetched flag records that a lookup was tried, even if it failed. A failed class or
     * field lookup is therefore not retried, and it is logged only once.
     */
    companion object {
        var themedResourceCacheClassFetched: Boolean = false
        var themedResourceCacheClass: Class<*>? = null
        var cachedFieldFetched: Boolean = false
        var cachedFieldRef: Field? = null

        /**
         * 在 Android 10 (API 29) 及以上版本，当已保存的 proxy_retention 设置与 [enabled] 不同时，
         * 向 Google Play Services 发送新的设置。
         *
         * @param context Android 应用上下文，用于访问 SharedPreferences
         * @param client 持有 RPC 客户端的对象
         * @param enabled 是否启用代理保留
         */
        public fun setProxyRetentionPolicy(context: Context, client: MessagingRpc, enabled: Boolean) {
            // 版本兼容性检查：此功能仅在 Android 10 及以上版本可用
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Below Android 10, nothing is read from the preferences and nothing is sent.
                return
            }

            getMessagingPreferences(context).let { prefs ->
                if (prefs.contains("proxy_retention") && prefs.getBoolean("proxy_retention", false) == enabled) {
                    return
                }

                // Throws ClassCastException if client.rpc is not an RpcClient.
                val rpcClient = client.rpc as RpcClient

                // Google Play Services 版本检查：确保设备上的 GMS 版本支持此功能
                val task = if (rpcClient.metadata.gmsVersionCode() >= 241100000) {
                    // 构建请求参数 Bundle：包含要设置的代理保留状态
                    val bundle = Bundle()
                    bundle.putBoolean("proxy_retention", enabled)

                    val ipcClient = IpcClient.getInstance(rpcClient.context)

                    // 生成请求 ID（同步访问）
                    val requestId = synchronized(ipcClient) {
                        // The read and increment happen under ipcClient's lock, so concurrent
                        // callers get distinct ids. The post-increment returns the old value: if
                        // nextRequestId is 7, the request uses 7 and the field becomes 8.
                        ipcClient.nextRequestId++
                    }

                    ipcClient.send(IpcRequest(requestId, 4, bundle, 0))
                } else {
                    // 版本不支持时返回失败的任务
                    w1_2.s(IOException("SERVICE_NOT_AVAILABLE"))
                }

                // The listener is attached on both branches, after the GMS version check, and
                // receives the same context and enabled value.
                task.addListener(InlineExecutor(0), v_2(context, enabled))
            }
        }

        /**
         * Returns false only for a duplicate init that has a non-null previousOptions, no force
         * flag, and a previous initPriority ordinal above the new one. For example, previous 2 and
         * new 1 give false. It throws instead of returning when mixed SDK versions are found.
         */
        public fun shouldInit(
            previousOptions: SentryOptions?,
            options: SentryOptions,
            isDuplicate: Boolean,
        ): Boolean {
            // Read once and used both to decide whether the detector is replaced and to choose the
            // error message text.
            val isAndroid = Platform.isAndroid()
            // A NoopVersionDetector is replaced only off Android; on Android the configured detector is
            // checked as is.
            if (!isAndroid && options.versionDetector is NoopVersionDetector) {
                options.versionDetector = OptionsVersionDetector(options, 6)
            }
            // The mixed-version check runs before the duplicate checks, so it applies to every
            // call, including first inits. The error is logged at ERROR and then thrown as
            // IllegalStateException.
            if (options.versionDetector.checkForMixedVersions()) {
                options.logger.log(SentryLevel.ERROR,
                    "Not initializing Sentry because mixed SDK versions have been detected.")
                throw IllegalStateException("Sentry SDK has detected a mix of versions. This is not supported and likely leads to crashes. Please always use the same version of all SDK modules (dependencies). See " +
                    ((if (isAndroid) "https://docs.sentry.io/platforms/android/troubleshooting/mixed-versions"
                    else "https://docs.sentry.io/platforms/java/troubleshooting/mixed-versions")) +
                    " for more details.")
            }

            // The checks run in this order: not a duplicate, no previous options, forced init. Any
            // of them returns true before priorities are compared.
            if (!isDuplicate) {
                return true
            }
            if (previousOptions == null) {
                return true
            }
            if (options.isForceInit) {
                return true
            }
            // Equal ordinals return true, so a duplicate init with the same priority proceeds.
            return previousOptions.initPriority.ordinal <= options.initPriority.ordinal
        }

        /**
         * Starts [block] as a cancellable coroutine; a failure while dispatching is reported
         * to [completion] and rethrown.
         */
        public fun startCoroutine(receiver: BaseCoroutine, completion: BaseCoroutine, block: Function2<*, *, *>) {
            // On a throw, completion first receives Result.failure and then the same Throwable is
            // rethrown, so both completion and the caller see the error.
            try {
                ContinuationResumer.resumeCancellable(w1_2.w(w1_2.m(receiver, completion, block)), Unit, null)
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }

        /**
         * 返回 1..6 中位置（从 0 开始）等于 [index] 的值，没有匹配时返回 1
         */
        public fun getEventType(index: Int): Int {
            // Each eventTypes[i] minus 1 equals i, so index 0 to 5 returns index + 1 and any other
            // index returns 1. For example, 3 gives 4, while 6 or -1 gives 1.
            val eventTypes = intArrayOf(1, 2, 3, 4, 5, 6)
            var result = 1
            for (i in 0 until 6) {
                val eventType = eventTypes[i]
                if (eventType != 0 && eventType - 1 == index) {
                    result = eventType
                    break
                }
            }
            return result
        }

        /**
         * 将字节数组转换为小写十六进制字符串（每个字节两位）
         */
        public fun toHexString(
            bytes: ByteArray,
        ): String {
            // Capacity is two characters per byte. An empty array returns an empty string.
            val hexString = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                // The mask stops sign extension. Byte -1 becomes int 255 and prints "ff"; without
                // the mask, Integer.toHexString(-1) gives "ffffffff".
                val hex = Integer.toHexString(0xFF and b.toInt())
                // Pads single-digit values, so byte 10 prints "0a" rather than "a".
                if (hex.length == 1) hexString.append('0') // 补齐2位
                hexString.append(hex)
            }

            return hexString.toString() // 返回十六进制字符串
        }

        /**
         * An IntArray is widened element by element, so [1, -2] becomes [1L, -2L]. A LongArray is
         * returned as the same instance through as?. Null or any other type yields null.
         */
        public fun toRawLongArray(buffer: Serializable?): LongArray? {
            return if (buffer is IntArray) {
                val arr = LongArray(buffer.size)
                for (i in buffer.indices) {
                    arr[i] = buffer[i].toLong()
                }
                arr
            } else {
                buffer as? LongArray
            }
        }
        /**
         * 将 Flutter 方法调用参数解析为 WorkManager 约束对象
         *
         * @param call Flutter 方法调用对象，包含约束条件参数
         * @return 构建好的 WorkConstraints 约束对象
         */
        public fun parseConstraints(call: MethodCall): WorkConstraints {
            // 解析网络类型约束（解析失败时默认值为 1）
            val networkType = try {
                // A missing argument (NullPointerException from !!), a non-String value, or any
                // exception from EnumParser.parseNetworkType is caught and yields 1. Uppercasing
                // lets lowercase names through.
                EnumParser.parseNetworkType((call.argument<Any>("networkType")!! as String).uppercase())
            } catch (e: Exception) {
                DebugLog.state
                1
            }

            // 提取各项约束条件的布尔值（默认均为 false）
            val requiresBatteryNotLow = call.argument<Boolean>("requiresBatteryNotLow") ?: false
            val requiresCharging = call.argument<Boolean>("requiresCharging") ?: false
            val requiresDeviceIdle = call.argument<Boolean>("requiresDeviceIdle") ?: false
            val requiresStorageNotLow = call.argument<Boolean>("requiresStorageNotLow") ?: false

            // 内容触发器集合（保持为空）
            val contentTriggers = mutableSetOf<Any>()

            // API 版本兼容处理
            // - requiresDeviceIdle：仅 Android 6.0+ 支持，低版本强制禁用
            // - contentTriggers：仅 Android 7.0+ 支持，低版本使用空集合替代
            val adjustedRequiresDeviceIdle = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) false else requiresDeviceIdle
            // Before Android 7 an empty set is used. Otherwise a copy of contentTriggers is used,
            // which is also empty, so triggers is always empty.
            val triggers = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                emptySet<Any>()
            } else {
                contentTriggers.toSet()
            }

            // 创建 WorkManager 约束对象
            return WorkConstraints(
                networkType,
                requiresCharging,
                adjustedRequiresDeviceIdle,
                requiresBatteryNotLow,
                requiresStorageNotLow,
                -1L,
                -1L,
                triggers
            )
        }

        /**
         * 解析 "outOfQuotaPolicy" 参数：RUN_AS_NON_EXPEDITED_WORK_REQUEST 为 1，DROP_WORK_REQUEST 为 2，
         * 缺失或无法解析时为 0。
         */
        public fun parseOutOfQuotaPolicy(call: MethodCall): Int {
            // Matching ignores case, so "drop_work_request" gives 2. A missing value, a non-String
            // value, or an unknown name such as "foo" throws inside the try and yields 0.
            return try {
                val policy = call.argument<Any>("outOfQuotaPolicy")!! as String
                when (policy.uppercase()) {
                    "RUN_AS_NON_EXPEDITED_WORK_REQUEST" -> 1
                    "DROP_WORK_REQUEST" -> 2
                    else -> throw IllegalArgumentException("No enum constant androidx.work.OutOfQuotaPolicy.${policy.uppercase()}")
                }
            } catch (e: Exception) {
                DebugLog.state
                0
            }
        }

        /**
         * Parses a backoff criteria method call and constructs a [BackoffCriteria].
         *
         * 解析从 Flutter 传入的重试策略配置，并构造对应的 WorkManager 重试策略对象。
         *
         * @param call MethodCall containing "backoffPolicyType" and "backoffDelayInMilliseconds" parameters.
         *             包含重试策略类型和延迟时间参数的方法调用。
         * @param logger Not used.
         * @return A [BackoffCriteria] representing the backoff criteria，如果未提供 backoff policy，则返回 null。
         */
        public fun parseBackoffCriteria(call: MethodCall, logger: PluginLogger?): BackoffCriteria? {
            // Only an absent or null backoffPolicyType returns null. Any present value, even an
            // invalid one, produces criteria.
            val policy = call.argument<Any>("backoffPolicyType")
            // 如果 Flutter 未传入 backoff policy 类型，返回 null
            if (policy == null) {
                return null
            }

            // 解析 backoff 策略类型，默认为 EXPONENTIAL
            // 允许的值：EXPONENTIAL | LINEAR，default 为 EXPONENTIAL
            val type = try {
                // The cast is inside the try, so a non-String policy is caught the same way as an
                // unknown name. For example, "linear" gives 2, while "random" or 5 gives 1.
                when ((policy as String).uppercase()) {
                    "EXPONENTIAL" -> 1
                    "LINEAR" -> 2
                    else -> throw IllegalArgumentException("No enum constant androidx.work.BackoffPolicy.${policy.uppercase()}")
                }
            } catch (e: Exception) {
                DebugLog.state
                1
            }

            // 解析延迟时间，单位为毫秒，默认为 0
            val delay = call.argument<Int>("backoffDelayInMilliseconds") ?: 0

            // Delay is widened to Long and defaults to 0 when absent. For example, LINEAR with
            // 5000 gives BackoffCriteria(2, 5000L).
            return BackoffCriteria(type, delay.toLong())
        }

        /**
         * Works in three stages: load the class, get the field, then read the field from cache.
         * Any stage that yields null ends the call quietly after logging, and only a non-null
         * LongSparseArray is passed to CacheFlusher.flush.
         */
        public fun flushThemedResourceCache(cache: Any?) {
            if (!themedResourceCacheClassFetched) {
                try {
                    themedResourceCacheClass =
                        Class.forName("android.content.res.ThemedResourceCache")
                } catch (e: ClassNotFoundException) {
                    Log.e(
                        "ResourcesFlusher", "Could not find ThemedResourceCache class",
                        e)
                }
                // Set whether or not the class was found, so Class.forName runs at most once while
                // this flag stays true.
                themedResourceCacheClassFetched = true
            }
            if (themedResourceCacheClass == null) {
                return
            }
            if (!cachedFieldFetched) {
                try {
                    // setAccessible lets get read the field even when it is not public.
                    cachedFieldRef = themedResourceCacheClass!!.getDeclaredField("mUnthemedEntries")
                    cachedFieldRef!!.setAccessible(true)
                } catch (e: NoSuchFieldException) {
                    Log.e(
                        "ResourcesFlusher",
                        "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e)
                }
                // Set even after NoSuchFieldException, so a missing field is never looked up
                // again.
                cachedFieldFetched = true
            }
            // Copied to a local so the null check smart-casts the mutable companion variable.
            val cachedFieldVal = cachedFieldRef
            if (cachedFieldVal == null) {
                return
            }
            var rawArray: LongSparseArray<Any?>? = null
            try {
                // On IllegalAccessException the error is logged and rawArray stays null, so
                // nothing is flushed.
                rawArray = cachedFieldVal.get(cache) as LongSparseArray<Any?>?
            } catch (e: IllegalAccessException) {
                Log.e("ResourcesFlusher",
                    "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e)
            }
            if (rawArray != null) {
                CacheFlusher.flush(rawArray)
            }
        }

        public fun getMessagingPreferences(param: Context): SharedPreferences {
            // Prefers the application context and falls back to param when applicationContext is
            // null.
            val context: Context = param.applicationContext ?: param
            return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
        }

        /**
         * Writes keys in a fixed order. "contexts" is always written; every other key is written
         * only when its value is non-null, and tags, breadcrumbs and extras are also skipped when
         * empty.
         */
        public fun serializeEvent(event: SentryBaseEvent, writer: ObjectWriter, logger: ILogger) {
            if (event.eventId != null) {
                writer.name("event_id").value(logger, event.eventId)
            }
            writer.name("contexts").value(logger, event.contexts)
            if (event.sdk != null) {
                writer.name("sdk").value(logger, event.sdk)
            }
            if (event.request != null) {
                writer.name("request").value(logger, event.request)
            }
            if (event.tags != null && !event.tags.isEmpty()) {
                writer.name("tags").value(logger, event.tags)
            }
            if (event.release != null) {
                // The release, environment, platform, server_name and dist strings use the value
                // overload without a logger; the other fields pass logger.
                writer.name("release").value(event.release)
            }
            if (event.environment != null) {
                writer.name("environment").value(event.environment)
            }
            if (event.platform != null) {
                writer.name("platform").value(event.platform)
            }
            if (event.user != null) {
                writer.name("user").value(logger, event.user)
            }
            if (event.serverName != null) {
                writer.name("server_name").value(event.serverName)
            }
            if (event.dist != null) {
                writer.name("dist").value(event.dist)
            }
            if (event.breadcrumbs != null && !event.breadcrumbs.isEmpty()) {
                writer.name("breadcrumbs").value(logger, event.breadcrumbs)
            }
            if (event.debugMeta != null) {
                writer.name("debug_meta").value(logger, event.debugMeta)
            }
            // The extras map is written under the singular key "extra".
            if (event.extras != null && !event.extras.isEmpty()) {
                writer.name("extra").value(logger, event.extras)
            }
        }
    }
}
