/*
 * Runs one of several suspend bodies chosen by kind, each working on the target cast to the type
 * that body needs. Kind 0 runs the snippet on IO, while kinds 2 and 3 observe the status flow for
 * the life of the calling coroutine. Kind 5 runs service diagnostics, kind 9 auto-restores
 * settings from a backup file, and kinds 10 and 11 are delayed timeouts. Kind 12 invokes a stored
 * suspend function. Every known kind returns Unit, and any other kind throws
 * IllegalArgumentException.
 */
package app.snippets

import af.shizuku.manager.MainActivity
import af.shizuku.manager.R
import af.shizuku.manager.adb.AdbPairingAccessibilityService
import af.shizuku.manager.database.ScriptSnippetRoom
import af.shizuku.manager.service.ShizukuLiveService
import af.shizuku.manager.service.WatchdogService
import af.shizuku.manager.settings.ServiceDoctorActivity
import android.os.Environment
import android.util.Log
import android.widget.Toast
import core.SettingsBackup
import core.ShizukuState
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import timber.log.Timber
import java.io.File
import java.util.concurrent.TimeoutException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

// Suspend bodies of several callers: [kind] selects the body, [target] is the captured
// receiver and [index] the item index used by kind 18.
@Suppress("unused", "UNCHECKED_CAST", "ConstantConditionIf", "KotlinConstantConditions", "MemberVisibilityCanBePrivate", "RedundantOverride", "RedundantExplicitType", "RedundantIf")
class SuspendTaskLambda(private val kind: Int, private val target: Any, private val index: Int = 0) {
    /**
     * A target of the wrong type for the kind fails with ClassCastException before any work
     * starts.
     */
    suspend fun run(input: Any?): Any? {
        return when (kind) {
            0 -> {
                withContext(Dispatchers.IO) { (target as ScriptSnippetRoom).run() }
                Unit
            }
            2 -> {
                val service = target as ShizukuLiveService
                // collect suspends until the status flow completes, handing each status to the
                // adapter built from 0 and the service.
                ShizukuState.statusFlow().collect(flow.FlowCollectorAdapter(0, service))
                Unit
            }
            3 -> {
                val watchdog = target as WatchdogService
                // collectLatest cancels an unfinished onStatusChanged call as soon as a newer
                // status arrives, so only the latest status is fully handled.
                ShizukuState.statusFlow().collectLatest { status -> watchdog.onStatusChanged(status) }
                Unit
            }
            5 -> {
                val activity = target as ServiceDoctorActivity
                try {
                    if (!ShizukuState.isRunning()) {
                        withContext(Dispatchers.Main) { activity.showServiceStopped() }
                    } else {
                        // The refresh runs on IO and finishes before showDiagnostics runs on Main,
                        // so the diagnostics are shown after the refresh.
                        withContext(Dispatchers.IO) { ShizukuState.refresh() }
                        withContext(Dispatchers.Main) { activity.showDiagnostics() }
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that cancelling the caller is neither sent to
                    // Sentry nor shown as an error.
                    throw e
                } catch (e: Exception) {
                    Sentry.captureException(e)
                    withContext(Dispatchers.Main) { activity.showError(e) }
                }
                Unit
            }
            9 -> {
                val activity = target as MainActivity
                // getExternalFilesDir returns null when external storage is unavailable, so
                // filesDir is the fallback.
                val downloadDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: activity.filesDir
                val backupFile = downloadDir?.let { File(it, "shizuku_plus_auto_backup.json") }

                if (backupFile != null && backupFile.exists()) {
                    try {
                        val json = backupFile.readText()
                        if (SettingsBackup.restore(activity, json)) {
                            Timber.i("Successfully auto-restored settings from force-update backup")
                            // The file is deleted only after restore returns true, so a failed
                            // restore leaves it for the next attempt.
                            backupFile.delete()
                            withContext(Dispatchers.Main) {
                                activity.restore()
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e(e, "Failed to auto-restore settings")
                    }
                }
                Unit
            }
            10 -> {
                val service = target as AdbPairingAccessibilityService
                // Waits 60000 ms, which is 60 seconds. If either the pairing code or the port is
                // still null, the timeout is logged and recorded, and the service disables itself.
                delay(60000)
                if (service.pairingCode == null || service.pairingPort == null) {
                    Timber.tag("AdbAccessibility")
                    Timber.i("Pairing discovery timed out")
                    val breadcrumb = Breadcrumb("Pairing discovery timed out")
                    breadcrumb.level = SentryLevel.WARNING
                    Sentry.addBreadcrumb(breadcrumb)
                    Toast.makeText(service, service.getString(R.string.toast_pairing_timeout), Toast.LENGTH_LONG).show()
                    service.disableSelf()
                }
                Unit
            }
            11 -> {
                delay(15000)
                val cause = TimeoutException("Timed out during mDNS port discovery")
                (target as ProducerScope<*>).close(cause)
                Unit
            }
            12 -> {
                (target as suspend () -> Any?).invoke()
                Unit
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
