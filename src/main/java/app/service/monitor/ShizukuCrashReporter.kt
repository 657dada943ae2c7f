/*
 * Sets up crash reporting and filters its events, and also wraps binders and applies window
 * insets, each role through its own interface method. configure sets the reporting options and
 * installs a second instance of this class as the before-send callback. Through that callback
 * every event passes through filterEvent, which drops known, expected failures and tags the rest
 * with build and device details. wrap makes a binder's calls go through the service from
 * ShizukuPermissions.requireService(). onApplyWindowInsets pads the view according to mode.
 */
package app.service.monitor

import af.shizuku.manager.ShizukuApplication
import app.shizuku.api.ShizukuPermissions
import android.os.Build
import android.os.DeadObjectException
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.SystemProperties
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import device.CrashEventProcessor
import device.DeviceInfo
import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import java.io.EOFException
import java.io.FileNotFoundException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.security.KeyStoreException
import java.security.UnrecoverableKeyException
import java.util.concurrent.CancellationException
import shim.binder.ServiceBinderProxy
import shizuku.service.ShizukuServiceProxy
import util.DeviceUtils

class ShizukuCrashReporter(val mode: Int) : OnApplyWindowInsetsListener,
    Sentry.OptionsConfiguration<SentryAndroidOptions>, SentryOptions.BeforeSendCallback,
    ServiceBinderProxy.BinderWrapperFactory {

    fun d(): Any {
        return SentryOptions.empty()
    }

    fun b(): Any? {
        return null
    }

    override fun execute(event: SentryEvent, hint: Hint): SentryEvent? = filterEvent(event)

    /**
     * Returning null drops the event and returning it sends it. The counter is shared across the
     * application and is incremented before any filter runs, so dropped events also count. For
     * example, the 101st event to arrive is discarded even if it would have passed every other
     * check.
     */
    fun filterEvent(event: SentryEvent): SentryEvent? {
        // Rate limit — at most 100 events are sent
        val count = ShizukuApplication.sentryEventCount.incrementAndGet()
        if (count > 100) return null

        // An event may carry no throwable. Then the class-name strings and msg below are empty, no
        // check matches, and the event goes on to tagging.
        val e = event.throwable

        // ── Cancellation ──
        if (e is CancellationException) return null

        // ── Network and stream I/O errors ──
        if (e is EOFException) return null
        if (e is SocketException) return null
        if (e is SocketTimeoutException) return null
        if (e is ConnectException) return null
        if (e is javax.net.ssl.SSLException) return null

        // ── ADB errors — matched by class name ──
        val cls = e?.javaClass?.simpleName ?: ""
        if (cls == "AdbKeyException") return null

        if (cls == "AdbInvalidPairingCodeException") return null

        // ── SecurityException — not attached client ──
        if (e is SecurityException) {
            // Message checks here and below are case-sensitive substring tests. A null message
            // never matches.
            val msg = e.message
            if (msg != null && msg.contains("is not an attached client", ignoreCase = false)) return null
        }

        // ── FileNotFoundException — last_crash ──
        if (e is FileNotFoundException) {
            val msg = e.message
            if (msg != null && msg.contains("last_crash", ignoreCase = false)) return null
        }

        // ── BackgroundServiceStartNotAllowedException — matched by class name ──
        val cn = e?.javaClass?.simpleName ?: ""
        if (cn == "BackgroundServiceStartNotAllowedException") return null

        // ── IllegalStateException — service start not allowed ──
        if (e is IllegalStateException) {
            val msg = e.message
            if (msg != null && msg.contains("startForegroundService", ignoreCase = false)) return null
            if (msg != null && msg.contains("Not allowed to start service", ignoreCase = false)) return null
        }

        // ── KeyPermanentlyInvalidatedException ──
        if (cn == "KeyPermanentlyInvalidatedException") return null
        val msg = e?.message ?: ""

        // ── Keystore failures ──
        if (cls == "KeyStoreException") return null

        // The substring "eystore" matches both "Keystore" and "keystore".
        if (cn == "ProviderException" && msg.contains("eystore", ignoreCase = false)) return null

        if (msg.contains("AndroidKeyStore is unusable", ignoreCase = false)) return null

        if (msg.contains("Keystore operation failed", ignoreCase = false)) return null

        // ── SQLite and storage full or failing ──
        if (cn == "SQLiteFullException" || cn == "SQLiteDiskIOException") return null
        if (msg.contains("ENOSPC", ignoreCase = false)) return null
        if (msg.contains("No space left on device", ignoreCase = false)) return null
        if (msg.contains("disk I/O error", ignoreCase = false)) return null

        // ── SecurityException — Wi-Fi state / network capabilities ──
        if (e is SecurityException) {
            val sm = e.message
            if (sm != null && (
                    sm.contains("ACCESS_WIFI_STATE", ignoreCase = false) ||
                    sm.contains("getNetworkCapabilities", ignoreCase = false)
                )
            ) return null
        }

        // ── SQLiteCantOpenDatabaseException — database doesn't exist ──
        if (cn == "SQLiteCantOpenDatabaseException" && e != null) {
            val sm = e.message
            if (sm != null && sm.contains("doesn't exist", ignoreCase = false)) return null
        }

        // ── DeadObjectException ──
        if (e is DeadObjectException || cn == "DeadObjectException") return null

        // ── SecurityException — not a changeable permission type ──
        if (e is SecurityException) {
            val sm = e.message
            if (sm != null && sm.contains("is not a changeable permission type", ignoreCase = false)) return null
        }

        // ── KeyStore ──
        if (e is KeyStoreException || e is UnrecoverableKeyException) return null

        // ── Tag with build and device info ──
        event.setTag("version_name", "Shizuku+ 13.6.0.r2206")
        event.setTag("version_code", "2206")
        event.setTag("build_type", "release")
        // Each tag is set as soon as its value is read. If any call inside throws, the exception
        // is swallowed, the tags after it are skipped, and the event is still returned.
        try {
            event.setTag("shizuku_state", if (app.shizuku.api.ShizukuPermissions.pingBinder()) "connected" else "disconnected")
            // The tag holds the string form of whatever g() returns.
            event.setTag("is_rooted", com.topjohnwu.superuser.f_2.g().toString())
            val mfr = Build.MANUFACTURER
            event.setTag("manufacturer", mfr)
            // OEM-specific version tags
            if (DeviceUtils.isOneUi()) {
                val oneVer = DeviceUtils.oneUiVersion().toString()
                event.setTag("oneui_version", oneVer)
            }
            // The manufacturer is compared ignoring case, so "OnePlus" and "ONEPLUS" both qualify.
            // If the property is unset, the tag reads "unknown".
            if (DeviceInfo.isColorOs() || mfr.equals("oneplus", ignoreCase = true)) {
                event.setTag("coloros_version", SystemProperties.get("ro.build.version.opporom", "unknown"))
            }
            if (DeviceInfo.isHyperOs()) {
                event.setTag("hyperos_version", SystemProperties.get("ro.miui.ui.version.name", "unknown"))
            }
            if (mfr.equals("tcl", ignoreCase = true)) {
                event.setTag("vendor", "tcl")
            }
        } catch (_: Exception) {}

        return event
    }

    /**
     * The options set here turn off screenshots, view hierarchy, tracing and profiling, and keep
     * breadcrumbs, ANR detection and session tracking.
     */
    override fun configure(options: SentryAndroidOptions) {
        val opts = options
        val app = ShizukuApplication.appContext
        opts.setDsn("https://PUBLIC_KEY@sentry.example/PROJECT_ID")
        opts.setAttachScreenshot(false)
        opts.setAttachViewHierarchy(false)
        opts.addEventProcessor(CrashEventProcessor())
        opts.setEnableUserInteractionTracing(false)
        opts.setEnableUserInteractionBreadcrumbs(true)
        opts.setEnableAutoActivityLifecycleTracing(false)
        opts.setAnrEnabled(true)
        // The value is in milliseconds, so a main thread blocked for 10 seconds is reported as an
        // ANR. Session tracking below uses 30 seconds the same way.
        opts.setAnrTimeoutIntervalMillis(10000)
        opts.setTracesSampleRate(0.0)
        opts.setProfilesSampleRate(0.0)
        opts.setRelease("shizuku-plus@Shizuku+ 13.6.0.r2206")
        opts.setEnvironment("production")
        opts.setDist("2206")
        opts.setEnableAutoSessionTracking(true)
        opts.setSessionTrackingIntervalMillis(30000)
        opts.setMaxBreadcrumbs(100)
        // Default personally identifiable data is not attached to events.
        opts.setSendDefaultPii(false)
        opts.setEnableNdk(true)
        // A new instance is installed as the callback, and its execute runs filterEvent. The mode
        // of 18 only affects onApplyWindowInsets, which the callback never calls.
        opts.setBeforeSend(ShizukuCrashReporter(18))
    }

    /**
     * Kind 19: a system service's binder whose calls the privileged server makes (its
     * transactRemote), with the server's identity.
     */
    override fun wrap(binder: IBinder): IBinder = object : IBinder by binder {
        // No local interface, so a caller takes the interface's proxy, whose calls come here.
        override fun queryLocalInterface(descriptor: String): IInterface? = null

        // Builds a new parcel in this order: interface token, the wrapped binder, the original
        // code and flags, then every byte of data. It sends that parcel to the service's
        // transactRemote with flags 0, and the reply is filled from that call.
        override fun transact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            val remote = Parcel.obtain()
            try {
                remote.writeInterfaceToken("moe.shizuku.server.IShizukuService")
                remote.writeStrongBinder(binder)
                remote.writeInt(code)
                remote.writeInt(flags)
                remote.appendFrom(data, 0, data.dataSize())
                return ShizukuPermissions.requireService().asBinder()
                    .transact(ShizukuServiceProxy.TRANSACTION_transactRemote, remote, reply, 0)
            } finally {
                // Runs even when the remote transact throws, so the pooled parcel is always
                // returned.
                remote.recycle()
            }
        }
    }

    /**
     * 519 is passed to getInsets as it stands.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (mode) {
            // Mode 1 pads the top by the system bar inset; the others pad the bottom
            1 -> view.setPadding(0, insets.getInsets(519).top, 0, 0)
            else -> {
                val barInsets = insets.getInsets(519)
                // Existing left, top and right padding are kept, and only the bottom changes.
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, barInsets.bottom)
            }
        }
        // The insets are returned as received, without being consumed, so they still reach the
        // views below this one.
        return insets
    }

    /**
     * None of these helpers returns normally.
     */
    companion object {
        // The throw helpers that R8 merged into this class; each throws with the caller's message.
        @JvmStatic
        fun throwIllegalState(message: String) {
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun throwIllegalArgumentMessage(message: String) {
            throw IllegalArgumentException(message)
        }

        /** The message is the parts joined as they stand. */
        @JvmStatic
        fun throwIllegalArgumentFormat(vararg parts: Any?) {
            // For example, parts "a", 1, null produce the message "a1null".
            throw IllegalArgumentException(parts.joinToString(""))
        }
    }
}
