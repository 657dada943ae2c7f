package af.shizuku.manager.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.shizuku.support.ServiceState
import dhizuku.AppPreferences

/**
 * Unique work "adb_start_worker", enqueued at boot: starts the server over ADB on the port it was
 * last started on. doWork runs on WorkManager's background executor.
 */
class AdbStartWorker(val context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val port = AppPreferences.preferences.getInt("last_adb_port", 5555)
        // startAdbStarter (app/shizuku/adbstarter/AdbStarterTask.kt) is not in this branch's build;
        // once it is, this line becomes:
        // val state = kotlinx.coroutines.runBlocking { app.shizuku.adbstarter.startAdbStarter(port, null, context) }
        val state: ServiceState? = null
        return if (state == ServiceState.RUNNING) Result.success() else Result.failure()
    }

    companion object {
        const val WORK_NAME = "adb_start_worker"
    }
}
