/*
 * Runs one of several suspend bodies, chosen by an integer kind, and reads its inputs from four
 * untyped slots filled by the constructor. Each body casts the slots to the types it needs. It
 * then does slow work after a pause or on a worker thread, and updates the UI or hands a result to
 * a second task object on the main thread. A slot holding the wrong type fails with a
 * ClassCastException only when that kind runs.
 */
package app.compose

import activitylog.ActivityLogViewHolder
import activitylog.AppItemBinder
import adb.AdbKey
import adb.AdbKeyStoreException
import adb.PreferenceAdbKeyStore
import adb.WrongPairingCodeException
import af.shizuku.manager.MainActivity
import af.shizuku.manager.R
import af.shizuku.manager.adb.AdbPairingAccessibilityService
import af.shizuku.manager.adb.AdbPairingClient
import af.shizuku.manager.settings.RootCompatibilityActivity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import app.dispatch2.AppViewHolder
import app.shizuku.support.AppIconCache
import dhizuku.AppPreferences
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import lists.SearchableList
import timber.log.Timber
import java.net.ConnectException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Suspend block shared by several coroutine bodies; [kind] selects the body that runs.
 * Kind 8 loads the label of an activity-log row's app (first: the package manager, second: the
 * package name, third: the context) and hands it to the row (fourth) on the main thread. Kind 3
 * searches a list after a 200 ms pause, kind 4 runs the root compatibility setup of an app, kind 9
 * pairs with the adb daemon for the pairing accessibility service. The other kinds are library
 * code, moved to left-out/app/compose/CoroutineTask.kt.
 */
class CoroutineTask : suspend (CoroutineScope) -> Unit {
    /**
     * Selects the branch of invoke; kinds other than 3, 4, 8 and 9 match no branch and do nothing.
     */
    val kind: Int
    var third: Any? = null
    val fourth: Any?
    var first: Any? = null
    var second: Any? = null

    override suspend fun invoke(scope: CoroutineScope) {
        // Read once up front; each branch casts it to its own type: a View for kind 3, a row
        // holder for 4 and 8, the pairing code for 9.
        val stored = fourth
        when (kind) {
            3 -> {
                val list = first as SearchableList
                // If the scope is cancelled during this pause, the search never runs.
                delay(200L)
                // A null query is searched as the empty string, and the flag in the third slot is
                // read only after the pause, so a change made during the 200 ms still counts.
                val query = second as String?
                list.search(query ?: "", (third as Ref.BooleanRef).element)
                (stored as View).visibility = if (!list.results.isEmpty()) 8 else 0
            }
            4 -> {
                val packageName = second as String
                val activity = first as RootCompatibilityActivity
                val command = third as String
                // The setup command runs on a worker thread and must return a Boolean.
                val outcome = withContext(Dispatchers.IO, BackgroundTask(packageName, command, null, 22)) as Boolean
                // On success the toast names the app from the row's label text and uses 1, which
                // is Toast.LENGTH_LONG; the app is launched only if the package manager returns a
                // launch intent, otherwise only the toast appears.
                if (outcome) {
                    Toast.makeText(
                        activity,
                        activity.getString(
                            R.string.su_bridge_magic_setup_success,
                            (stored as AppViewHolder).binding.appName.text
                        ),
                        1
                    ).show()
                    val launchIntent = activity.packageManager.getLaunchIntentForPackage(packageName)
                    if (launchIntent != null) {
                        activity.startActivity(launchIntent)
                    }
                } else {
                    Toast.makeText(activity, R.string.su_bridge_magic_setup_fail, Toast.LENGTH_SHORT).show()
                }
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val message = first as Ref.ObjectRef<String?>
                val service = second as AdbPairingAccessibilityService
                val key: AdbKey
                try {
                    // If the key cannot be built from the stored preferences, the method logs,
                    // reports, sets the key-store message, runs the main-thread task and disables
                    // the service before any connection is tried.
                    key = AdbKey(PreferenceAdbKeyStore(AppPreferences.preferences))
                } catch (e: Throwable) {
                    // Timber.tag applies only to the next log call, so it must come directly
                    // before Timber.e.
                    Timber.tag("AdbAccessibility")
                    Timber.e(e, "Failed to load AdbKey")
                    Sentry.captureException(e)
                    message.element = service.getString(R.string.adb_error_key_store)
                    withContext(Dispatchers.Main, BackgroundTask(service, message, null, 17))
                    service.disableSelf()
                    return
                }
                val port = third as Int
                val pairingCode = stored as String
                // Pairs with the adb daemon on the loopback address. A throw from start() goes
                // through the same error handling as a returned failure.
                val outcome = runCatching { AdbPairingClient("127.0.0.1", port, pairingCode, key).start() }
                val error = outcome.exceptionOrNull()
                // Known failures map to user messages without a Sentry report; only an
                // unrecognised exception is captured, and the message then stays unchanged.
                if (error != null) {
                    Timber.tag("AdbAccessibility")
                    Timber.e(error, "Pairing client failed")
                    if (error is ConnectException) {
                        message.element = service.getString(R.string.cannot_connect_port)
                    } else if (error is WrongPairingCodeException) {
                        message.element = service.getString(R.string.paring_code_is_wrong)
                    } else if (error is AdbKeyStoreException) {
                        message.element = service.getString(R.string.adb_error_key_store)
                    } else {
                        Sentry.captureException(error)
                    }
                } else if (outcome.getOrThrow()) {
                    val breadcrumb = Breadcrumb("Pairing client succeeded")
                    breadcrumb.category = "adb.pairing"
                    Sentry.addBreadcrumb(breadcrumb)
                    message.element = service.getString(R.string.notification_adb_pairing_succeed_title) + ". " +
                        service.getString(R.string.notification_adb_pairing_succeed_text)
                    val intent = Intent(service, MainActivity::class.java)
                    // NEW_TASK is required because the start comes from a service rather than an
                    // activity; CLEAR_TOP brings an existing MainActivity forward instead of
                    // stacking another.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    service.startActivity(intent)
                } else {
                    // A false return only leaves a warning breadcrumb; the message is not set.
                    val breadcrumb = Breadcrumb("Pairing client returned false")
                    breadcrumb.category = "adb.pairing"
                    breadcrumb.level = SentryLevel.WARNING
                    Sentry.addBreadcrumb(breadcrumb)
                }
                // Every outcome of the pairing attempt reaches these two steps, so the service
                // disables itself after one try.
                withContext(Dispatchers.Main, BackgroundTask(service, message, null, 17))
                service.disableSelf()
            }
            8 -> {
                val context = third as Context
                    var info: ApplicationInfo? = null
                    var found: Any? = null
                    // getApplicationInfo throws when the package is not installed; the exception
                    // is swallowed, found stays null and the row is not updated.
                    try {
                        info = (first as PackageManager).getApplicationInfo(second as String, 0)
                        found = info
                    } catch (e: Exception) {
                    }
                    if (found != null) {
                        val appLabel = AppIconCache.getAppLabel(context, info)
                        val loader = stored as ActivityLogViewHolder
                        val packageName = second as String
                        // found is set only after info is assigned, so info is non-null here.
                        val step = AppItemBinder(loader, packageName, appLabel, context, info!!)
                        withContext(Dispatchers.Main, step)
                    }
            }
        }
    }

    /**
     * The kind fixes how each slot is later cast.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation<*>?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }
}
