/*
 * Runs one of two suspendable jobs, picked by an integer kind: an update check for the home
 * screen, or a delayed restart of network service discovery. run casts target to the type that
 * kind needs and hands it, with startTime, to the matching helper. Kind 0 queries the chosen
 * update channel off the main thread and records the outcome in AppSettings. Kind 2 stops and
 * restarts discovery through the NsdDiscovery's own manager and listener. Both helpers return
 * Unit, and any other kind throws.
 */
package af.shizuku.manager.home

import android.net.nsd.NsdManager
import app.shizuku.adbstarter.NsdDiscovery
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import settings.AppSettings
import timber.log.Timber
import app.update.UpToDate
import app.update.UpdateAvailable
import update.UpdateCheckFailed
import update.UpdateChecker

internal class HomeLaunchCoroutine(
    private val kind: Int,
    private val startTime: Long,
    private val target: Any,
) {
    /**
     * The kind picks which type target is cast to, so a mismatch throws ClassCastException.
     * startTime serves as the check's timestamp (kind 0) or the restart delay (kind 2).
     */
    suspend fun run(): Any? = when (kind) {
        0 -> checkForUpdate(target as HomeActivity, startTime)
        2 -> runNsdDiscovery(target as NsdDiscovery, startTime)
        // kinds 1, 3 and the rest: Compose popup/animation/pointer-input internals, in left-out/
        else -> throw IllegalArgumentException("kind $kind")
    }

    private suspend fun checkForUpdate(activity: HomeActivity, startTime: Long): Any {
        try {
            val channel = AppSettings.preferences.getString("update_channel", "stable")
            // The network query runs on Dispatchers.IO, and its result is handled back on the
            // caller's context.
            when (val result = withContext(Dispatchers.IO) {
                UpdateChecker.checkForUpdate(channel)
            }) {
                is UpdateAvailable -> {
                    // Only a check that gets an answer, whether an update or up to date, moves the
                    // last-check time. A failure sets only the failed flag.
                    AppSettings.setLastUpdateCheck(startTime)
                    AppSettings.setLastCheckFailed(false)

                    // The check can finish after the activity has closed, so the update is shown
                    // only to a live activity.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        HomeActivity.showUpdate(activity, result.info)
                    }
                }
                is UpToDate -> {
                    AppSettings.setLastUpdateCheck(startTime)
                    AppSettings.setLastCheckFailed(false)
                }
                is UpdateCheckFailed -> AppSettings.setLastCheckFailed(true)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops, instead of being logged and
            // marked as a failed check.
            throw e
        } catch (e: Exception) {
            Timber.tag("HomeActivity")
            Timber.d(e, "Unexpected error checking for update")
            AppSettings.setLastCheckFailed(true)
        }

        return Unit
    }

    // Restarts service discovery after the given delay.
    private suspend fun runNsdDiscovery(discovery: NsdDiscovery, startTime: Long): Any {
         val listener = discovery.listener
         val manager = discovery.nsdManager
        delay(startTime)
        if (discovery.discovering) {
            manager.stopServiceDiscovery(listener)
        }
        // With startTime 500, the job waits 500 ms, stops any discovery that is running, then
        // waits 100 ms more before it checks again.
        delay(100L)
        // The flag is read again after the pause, so discovery starts only when it does not report
        // that it is already running.
        if (!discovery.discovering) {
            manager.discoverServices(discovery.serviceType, NsdManager.PROTOCOL_DNS_SD, listener)
        }
        // The pending flag is cleared whether or not discovery was restarted.
        discovery.restartPending = false
        return Unit
    }
}
