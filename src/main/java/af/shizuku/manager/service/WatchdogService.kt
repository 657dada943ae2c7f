package af.shizuku.manager.service

import af.shizuku.manager.R
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.shizuku.support.ServiceState
import app.snippets.SuspendTaskLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import notifier.AttemptNotifier

/**
 * Watches the server's state and tells the user when it crashed: CRASHED, or STOPPED straight
 * after RUNNING (a stop the user asks for passes through STOPPING); the notice goes once it runs again.
 */
class WatchdogService : Service() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var last: ServiceState? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // each status reaches onStatusChanged (SuspendTaskLambda kind 3)
        scope.launch { SuspendTaskLambda(3, this@WatchdogService).run(null) }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    fun onStatusChanged(status: ServiceState) {
        val previous = last
        last = status
        // a server running again clears the notice of its last stop
        if (status == ServiceState.RUNNING) {
            getSystemService(NotificationManager::class.java)!!.cancel(CRASH_NOTIFICATION_ID)
        }
        if (status == ServiceState.CRASHED || (status == ServiceState.STOPPED && previous == ServiceState.RUNNING)) {
            AttemptNotifier.createChannel(this)
            val notification = NotificationCompat.Builder(this, AttemptNotifier.CHANNEL)
                .setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentTitle(getString(R.string.watchdog_shizuku_crashed_title))
                .setContentText(getString(R.string.watchdog_shizuku_crashed_text))
                .build()
            getSystemService(NotificationManager::class.java)!!.notify(CRASH_NOTIFICATION_ID, notification)
        }
    }

    companion object {
        const val CRASH_NOTIFICATION_ID = 9998
    }
}
