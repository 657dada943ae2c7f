package af.shizuku.manager.home

import android.net.nsd.NsdManager
import discovery.ServiceDiscovery
import input.EventHandler
import input.EventTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import motion.Animator
import popup.PopupController
import settings.AppSettings
import specs.MotionSpecs
import timber.log.Timber
import app.update.UpToDate
import app.update.UpdateAvailable
import update.UpdateCheckFailed
import update.UpdateChecker
import values.PackedValue
import kotlin.coroutines.resumeWithException

internal class HomeLaunchCoroutine(
    private val kind: Int,
    private val startTime: Long,
    private val target: Any,
) {
    /**
     * The kind picks which type target is cast to, so a mismatch throws ClassCastException. Any
     * kind other than 0–3 is treated as an EventHandler, and startTime serves as a timestamp,
     * delay or animation value depending on the branch.
     */
    suspend fun run(): Any? = when (kind) {
        0 -> checkForUpdate(target as HomeActivity, startTime)
        1 -> updateFocus(target as PopupController, startTime)
        2 -> runNsdDiscovery(target as ServiceDiscovery, startTime)
        3 -> runMediaSession(target as Animator, startTime)
        else -> runResultHolder(target as EventHandler, startTime)
    }

    private suspend fun checkForUpdate(activity: HomeActivity, startTime: Long): Any {
        try {
            val channel = AppSettings.preferences.getString("update_channel", "stable")
            when (val result = withContext(Dispatchers.IO) {
                UpdateChecker.checkForUpdate(channel)
            }) {
                is UpdateAvailable -> {
                    // The check time is stored only on a definite answer, so a failed check keeps
                    // the previous timestamp.
                    AppSettings.setLastUpdateCheck(startTime)
                    AppSettings.setLastCheckFailed(false)

                    // A finishing or destroyed activity must not show the update UI.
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
        } catch (e: Exception) {
            Timber.tag("HomeActivity")
            Timber.d(e, "Unexpected error checking for update")
            AppSettings.setLastCheckFailed(true)
        }

        return Unit
    }

    private suspend fun updateFocus(view: PopupController, startTime: Long): Any {
        val popup = view.popup
        popup.update(startTime)
        return Unit
    }

    private suspend fun runMediaSession(session: Animator, startTime: Long): Any {
        val timer = PackedValue(startTime)
        val defaults = MotionSpecs.defaultSpec
        session.animateTo(timer, defaults)
        return Unit
    }

    // Waits out the timeout, then fails the pending continuation if there still is one.
    private suspend fun runResultHolder(holder: EventHandler, startTime: Long): Any {
        // Splitting the wait still totals startTime, e.g. 100 gives 92 + 8. Below 8 the first
        // delay is non-positive and returns at once, so the wait is at least 8 ms.
        delay(startTime - 8L)
        delay(8L)
        val continuation = holder.pendingContinuation
        if (continuation != null) {
            val failure = EventTimeoutException(startTime)
            continuation.resumeWithException(failure)
        }
        return Unit
    }
}
