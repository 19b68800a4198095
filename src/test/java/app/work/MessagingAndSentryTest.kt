/*
 * Robolectric tests for PluginHelper's messaging and Sentry helpers. The first two tests install a
 * Google Play services package with a chosen versionCode and bind the REGISTER intent to a service
 * set up in the test. They check that proxy retention is sent there and stored in the messaging
 * preferences only when that versionCode is high enough. The rest cover shouldInit's duplicate and
 * mixed-version checks and the JSON field names serializeEvent writes.
 */
package app.work

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import com.google.android.gms.standin.MessagingService
import detector.OptionsVersionDetector
import io.sentry.ILogger
import io.sentry.InitPriority
import io.sentry.JsonObjectWriter
import io.sentry.NoOpLogger
import io.sentry.NoopVersionDetector
import io.sentry.SentryEvent
import io.sentry.SentryIntegrationPackageStorage
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.protocol.SentryId
import java.io.StringWriter
import messaging.MessagingRpc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rpc.RpcClient

@RunWith(RobolectricTestRunner::class)
class MessagingAndSentryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = PluginHelper.getMessagingPreferences(context)

    private fun installPlayServices(versionCode: Int) {
        // Registers the package with the shadow package manager so version lookups see the given
        // versionCode.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.gms"
            @Suppress("DEPRECATION")
            this.versionCode = versionCode
        })
    }

    private fun setProxyRetention(enabled: Boolean) {
        PluginHelper.setProxyRetentionPolicy(context, MessagingRpc(RpcClient(context)), enabled)
        // Idling the main looper lets work posted to the main thread, such as the service
        // connection, run before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun proxyRetentionIsSentToPlayServicesAndStored() {
        // The messaging preferences are the app's "com.google.firebase.messaging" file.
        assertEquals(context.getSharedPreferences("com.google.firebase.messaging", 0), prefs)
        installPlayServices(241100000)
        val service = Robolectric.setupService(MessagingService::class.java)
        val intent = Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gms")
        // Routes bindService for that intent to the test service's binder, so sent messages land
        // in service.received.
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName("com.google.android.gms", "MessagingService"), service.onBind(intent))
        setProxyRetention(true)
        assertTrue(prefs.getBoolean("proxy_retention", false))
        // Repeating true sends nothing new, since only two messages arrive in all.
        setProxyRetention(true)
        setProxyRetention(false)
        assertFalse(prefs.getBoolean("proxy_retention", true))
        assertEquals(listOf(4, 4), service.received.map { it.what })
        assertEquals(listOf(true, false), service.received.map { it.data.getBoolean("proxy_retention") })
        // The two messages carry different arg1 values, so each send uses its own request id.
        assertEquals(2, service.received.map { it.arg1 }.distinct().size)
    }

    @Test
    fun anOlderPlayServicesLeavesThePreferenceUnchanged() {
        installPlayServices(241099999)
        setProxyRetention(true)
        // With a versionCode one below 241100000, nothing is stored.
        assertFalse(prefs.contains("proxy_retention"))
    }

    @Test
    fun shouldInitComparesDuplicatesByPriority() {
        val options = SentryOptions()
        val earlier = SentryOptions()
        // With the last argument false, an earlier options object still allows init; with it true,
        // a null earlier one does too.
        assertTrue(PluginHelper.shouldInit(earlier, options, false))
        assertTrue(PluginHelper.shouldInit(null, options, true))
        earlier.initPriority = InitPriority.HIGH
        options.initPriority = InitPriority.HIGH
        assertTrue(PluginHelper.shouldInit(earlier, options, true))
        options.initPriority = InitPriority.LOW
        // Once the new options rank below the earlier ones, init is refused; equal priorities
        // pass.
        assertFalse(PluginHelper.shouldInit(earlier, options, true))
        options.isForceInit = true
        // isForceInit overrides the lower priority.
        assertTrue(PluginHelper.shouldInit(earlier, options, true))
    }

    @Test
    fun mixedSdkVersionsStopInit() {
        val logged = ArrayList<Pair<SentryLevel, String>>()
        val options = SentryOptions().apply {
            isDebug = true
            setLogger(object : ILogger {
                override fun log(level: SentryLevel, message: String, vararg args: Any?) { logged.add(level to message) }
                override fun log(level: SentryLevel, message: String, throwable: Throwable?) { logged.add(level to message) }
                override fun log(level: SentryLevel, throwable: Throwable?, message: String, vararg args: Any?) { logged.add(level to message) }
                override fun isEnabled(level: SentryLevel?) = true
            })
            // Starts from the no-op detector, which shouldInit replaces with an
            // OptionsVersionDetector.
            versionDetector = NoopVersionDetector.getInstance()
        }
        assertTrue(PluginHelper.shouldInit(null, options, false))
        assertTrue(options.versionDetector is OptionsVersionDetector)
        val storage = SentryIntegrationPackageStorage.getInstance()
        try {
            storage.addPackage("maven:io.sentry:sentry", "8.64.0")
            storage.addPackage("maven:io.sentry:sentry-okhttp", "7.0.0")
            // Packages registered with different versions make shouldInit throw after logging an
            // error.
            assertThrows(IllegalStateException::class.java) { PluginHelper.shouldInit(null, options, false) }
        } finally {
            // The package storage is a process-wide singleton, so it is cleared to keep other
            // tests unaffected.
            storage.clearStorage()
        }
        assertTrue(SentryLevel.ERROR to "Not initializing Sentry because mixed SDK versions have been detected." in logged)
    }

    @Test
    fun serializeEventWritesSetFieldsUnderJsonNames() {
        val event = SentryEvent().apply {
            eventId = SentryId("0123456789abcdef0123456789abcdef")
            release = "1.0"
            environment = "prod"
            platform = "java"
            serverName = "host"
            dist = "7"
            setTag("tier", "gold")
            setExtra("count", 3)
        }
        fun json(e: SentryEvent) = StringWriter().also { out ->
            JsonObjectWriter(out, 10).apply { beginObject(); PluginHelper.serializeEvent(e, this, NoOpLogger.getInstance()); endObject() }
        }.toString()
        val full = json(event)
        // Each set field must appear under its snake_case JSON name, with tags and extras as
        // nested objects.
        for (part in listOf("\"event_id\":\"0123456789abcdef0123456789abcdef\"", "\"release\":\"1.0\"", "\"environment\":\"prod\"",
                "\"platform\":\"java\"", "\"server_name\":\"host\"", "\"dist\":\"7\"", "\"tags\":{\"tier\":\"gold\"}", "\"extra\":{\"count\":3}")) {
            assertTrue(full, full.contains(part))
        }
        val empty = SentryEvent().apply { eventId = null; platform = null; tags = HashMap(); breadcrumbs = ArrayList(); setExtras(HashMap()) }
        // Null and empty values are left out entirely, while contexts is still written as an empty
        // object.
        assertEquals("{\"contexts\":{}}", json(empty))
    }
}
