package af.shizuku.manager.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.shizuku.support.ServiceState
import core.ShizukuState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import notifier.AttemptNotifier

/** Stays in the foreground with the "System Bridge Active" notification while the server runs. */
class ShizukuLiveService : Service() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // each status is handled in order
        scope.launch { ShizukuState.statusFlow().collect { status -> onStatusChanged(status) } }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    fun onStatusChanged(status: ServiceState) {
        if (status == ServiceState.RUNNING) {
            AttemptNotifier.createChannel(this)
            val notification: Notification = NotificationCompat.Builder(this, AttemptNotifier.CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle("System Bridge Active")
                .setOngoing(true)
                .build()
            startForeground(NOTIFICATION_ID, notification)
        } else {
            // any state other than RUNNING leaves the foreground and removes the notification
            stopForeground(STOP_FOREGROUND_REMOVE)
        }
    }

    companion object {
        const val NOTIFICATION_ID = 9999
    }
}
