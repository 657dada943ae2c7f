package af.shizuku.manager.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.shizuku.adbstarter.startAdbStarter
import app.shizuku.support.ServiceState
import dhizuku.AppPreferences
import kotlinx.coroutines.runBlocking

/**
 * Unique work "adb_start_worker", enqueued at boot: starts the server over ADB on the port it was
 * last started on. doWork runs on WorkManager's background executor.
 */
class AdbStartWorker(val context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val port = AppPreferences.preferences.getInt("last_adb_port", 5555)
        val state = runBlocking { startAdbStarter(port, null, context) }
        return if (state == ServiceState.RUNNING) Result.success() else Result.failure()
    }

    companion object {
        const val WORK_NAME = "adb_start_worker"
    }
}
