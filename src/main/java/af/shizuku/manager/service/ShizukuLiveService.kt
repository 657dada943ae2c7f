package af.shizuku.manager.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.snippets.SuspendTaskLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Stays in the foreground with the "System Bridge Active" notification while the server runs. */
class ShizukuLiveService : Service() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // each status is handled in order (SuspendTaskLambda kind 2)
        scope.launch { SuspendTaskLambda(2, this@ShizukuLiveService).run(null) }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val NOTIFICATION_ID = 9999
    }
}
