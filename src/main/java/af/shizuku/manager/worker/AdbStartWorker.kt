package af.shizuku.manager.worker

import af.shizuku.manager.R
import android.Manifest
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Observer
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.adb.CleanupTask
import app.shizuku.adbstarter.NsdDiscovery
import app.shizuku.adbstarter.startAdbStarter
import dhizuku.AppPreferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import monitor.ConnectionMonitor
import observer.ChangeObserver
import ui.NotificationHelper

/**
 * Unique work "adb_start_worker", enqueued at boot and by the automation START: starts the server
 * over ADB. With TCP mode on, adbd listens on TCP mode's port, which the last start kept. Otherwise
 * the worker waits for Wi-Fi and wireless debugging, then finds wireless debugging's connect port
 * over mDNS. Its notification shows while it waits and says so when the start fails. doWork runs
 * on WorkManager's background executor.
 */
class AdbStartWorker(val context: Context, params: WorkerParameters) : Worker(context, params) {

    /** The wait for wireless debugging; WorkManager's stop cancels it. */
    private val wait = Job()

    override fun doWork(): Result {
        val notifications = context.getSystemService(NotificationManager::class.java)!!
        if (Build.VERSION.SDK_INT >= 26) {
            notifications.createNotificationChannel(NotificationHelper.createAdbWorkerChannel(context.getString(R.string.wadb_notification_channel)))
        }
        val port = if (AppPreferences.isTcpMode()) AppPreferences.preferences.getInt("last_adb_port", 5555)
            else findConnectPort(notifications) ?: return Result.failure()
        try {
            runBlocking { startAdbStarter(port, null, context) }
        } catch (e: Exception) {
            notify(notifications, R.string.notification_service_start_failed, e.toString())
            return Result.failure()
        }
        notifications.cancel(NOTIFICATION_ID)
        return Result.success()
    }

    override fun onStopped() {
        wait.cancel()
    }

    /** Wireless debugging's connect port, once Wi-Fi and wireless debugging are on; null when none is found or the work stops. */
    private fun findConnectPort(notifications: NotificationManager): Int? {
        notify(notifications, R.string.wadb_notification_title, context.getString(R.string.wadb_notification_wifi_required))
        val resolver = context.contentResolver
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val ready = CompletableDeferred<Unit>()
        val check = {
            val wifi = connectivity.getNetworkCapabilities(connectivity.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            if (wifi && Settings.Global.getInt(resolver, "adb_wifi_enabled", 0) == 1) ready.complete(Unit)
        }
        val monitor = ConnectionMonitor(context) { check() }
        val observer = ChangeObserver(Handler(Looper.getMainLooper())) { check() }
        resolver.registerContentObserver(Settings.Global.getUriFor("adb_wifi_enabled"), false, observer)
        // As the discovery dialog does, wireless debugging is turned on where the app may write the setting.
        if (context.checkSelfPermission(Manifest.permission.WRITE_SECURE_SETTINGS) == PackageManager.PERMISSION_GRANTED) {
            Settings.Global.putInt(resolver, "adb_wifi_enabled", 1)
        }
        val port = CompletableDeferred<Int>()
        val discovery = NsdDiscovery(context, "_adb-tls-connect._tcp", Observer { port.complete(it) })
        try {
            val found = runBlocking(wait) {
                check()
                ready.await()
                discovery.start()
                withTimeoutOrNull(DISCOVERY_TIMEOUT_MS) { port.await() }
            }
            if (found == null) {
                notify(notifications, R.string.notification_service_start_failed, context.getString(R.string.wadb_notification_discovery_timeout))
            }
            return found
        } catch (e: CancellationException) {
            notifications.cancel(NOTIFICATION_ID)
            return null
        } finally {
            discovery.stop()
            val job = Ref.ObjectRef<Job>().apply { element = wait }
            CleanupTask(monitor, job, resolver, observer, Ref.ObjectRef<BroadcastReceiver>(), this, 1).invoke()
        }
    }

    private fun notify(notifications: NotificationManager, title: Int, text: String) {
        notifications.notify(NOTIFICATION_ID, NotificationCompat.Builder(context, "AdbStartWorker")
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(context.getString(title))
            .setContentText(text)
            .build())
    }

    companion object {
        const val WORK_NAME = "adb_start_worker"
        const val NOTIFICATION_ID = 9997
        /** How long discovery looks for the connect port once wireless debugging is on. */
        const val DISCOVERY_TIMEOUT_MS = 30_000L
    }
}
