package app.update

import af.shizuku.manager.R
import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Downloads a release's APK through the system DownloadManager, shows the download's progress as a
 * notification (DownloadMonitor polls it), then prompts to install it, or installs it at once when
 * automatic install is on.
 */
class UpdateManager(private val context: Context) {

    val downloadManager: DownloadManager = context.getSystemService(DownloadManager::class.java)!!

    val notifications = Notifications(context)

    /** Outlives the screen that started the download. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Starts the download of the release's APK and follows it; returns the download's id. */
    fun download(info: UpdateInfo): Long {
        if (info.downloadUrl.isEmpty()) {
            onDownloadFailed()
            return -1L
        }
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
        val target = File(dir, "update-${info.version}.apk")
        target.delete()
        val request = DownloadManager.Request(Uri.parse(info.downloadUrl))
            .setTitle(context.getString(R.string.update_downloading_title))
            .setDescription(context.getString(R.string.update_downloading_description, info.version))
            .setMimeType(APK_TYPE)
            .setDestinationUri(Uri.fromFile(target))
        val id = downloadManager.enqueue(request)
        Timber.tag("UpdateManager").d("Download %d started: %s", id, info.downloadUrl)
        updateProgress(0, info.version)
        val monitor = DownloadMonitor(id, target, this, info.version)
        scope.launch { with(monitor) { monitor() } }
        return id
    }

    fun updateProgress(progress: Int, version: String) {
        notifications.post(
            PROGRESS_ID,
            notifications.builder(R.string.update_downloading_title)
                .setContentText(context.getString(R.string.update_downloading_progress, version, progress))
                .setProgress(100, progress, false)
                .setOngoing(true),
        )
    }

    /** The downloaded APK's install screen. */
    fun installIntent(file: File): Intent {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".update", file)
        return Intent(Intent.ACTION_VIEW).setDataAndType(uri, APK_TYPE)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    suspend fun installUpdate(file: File, version: String) {
        Timber.tag("UpdateManager").d("Installing %s", version)
        withContext(Dispatchers.Main) { context.startActivity(installIntent(file)) }
    }

    /** The "ready to install" notification; a tap opens the install screen. */
    fun showInstallPrompt(file: File, version: String) {
        val install = PendingIntent.getActivity(
            context, 0, installIntent(file), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        notifications.post(
            READY_ID,
            notifications.builder(R.string.update_ready_title)
                .setContentText(context.getString(R.string.update_ready_description, version))
                .setContentIntent(install)
                .addAction(0, context.getString(R.string.update_install_now), install)
                .setAutoCancel(true),
        )
    }

    fun onDownloadFailed() {
        notifications.notificationManager.cancel(null, PROGRESS_ID)
        notifications.post(
            FAILED_ID,
            notifications.builder(R.string.update_download_failed_title)
                .setContentText(context.getString(R.string.update_download_failed_message)),
        )
    }

    /** The update notifications' channel and the manager they are posted through. */
    class Notifications(private val context: Context) {
        val notificationManager: NotificationManager = context.getSystemService(NotificationManager::class.java)!!

        fun builder(title: Int): NotificationCompat.Builder {
            val channel = NotificationChannel(CHANNEL, context.getString(R.string.update_notification_channel), NotificationManager.IMPORTANCE_LOW)
            channel.description = context.getString(R.string.update_notification_channel_description)
            notificationManager.createNotificationChannel(channel)
            return NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(context.getString(title))
        }

        fun post(id: Int, builder: NotificationCompat.Builder) {
            notificationManager.notify(null, id, builder.build())
        }
    }

    companion object {
        const val APK_TYPE = "application/vnd.android.package-archive"
        const val CHANNEL = "updates"
        const val PROGRESS_ID = 1001
        const val READY_ID = 1002
        const val FAILED_ID = 1003
    }
}
