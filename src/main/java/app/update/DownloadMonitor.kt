/*
 * Watches one system DownloadManager entry for a downloaded update and passes the result to
 * UpdateManager. Because monitor extends CoroutineScope, its loop ends when that scope is
 * cancelled. Each pass queries the entry's row on the IO dispatcher and reads its status and byte
 * counts. It then reports percent progress, starts an install or prompt on success, or reports
 * failure. Unexpected errors are logged and sent to Sentry, and polling continues after them.
 */
package app.update

import android.app.DownloadManager
import android.database.Cursor
import dhizuku.AppPreferences
import io.sentry.Sentry
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class DownloadMonitor(
    private val downloadId: Long,
    private val target: File,
    private val manager: UpdateManager,
    private val version: String
) {
    // Polls the system download every 500 ms until it finishes, fails or the scope is cancelled.
    suspend fun CoroutineScope.monitor() {
        while (isActive) {
            // Holds any exception from the query or the row read, so it is reported once per pass,
            // after the cursor is closed.
            var localError: Exception? = null
            val cursor: Cursor? = try {
                val query = DownloadManager.Query().setFilterById(downloadId)
                withContext(Dispatchers.IO) {
                    manager.downloadManager.query(query)
                }
            } catch (e: IllegalArgumentException) {
                // This exception is only logged, not sent to Sentry; the pass reads no row and the
                // next pass repeats the same query.
                Timber.tag("UpdateManager").w(e, "DownloadManager.query rejected by system; retrying bare filter")
                null
            } catch (e: Exception) {
                localError = e
                null
            }

            if (localError == null && cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        val statusColumn = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                        val bytesColumn = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                        val totalColumn = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)

                        // A missing status column counts as running, so the loop keeps polling
                        // instead of ending.
                        val status = if (statusColumn >= 0) cursor.getInt(statusColumn) else DownloadManager.STATUS_RUNNING
                        val progress = if (bytesColumn >= 0) cursor.getLong(bytesColumn) else 0L
                        val total = if (totalColumn >= 0) cursor.getLong(totalColumn) else 0L

                        when (status) {
                            DownloadManager.STATUS_RUNNING -> {
                                // Multiplying before dividing keeps the integer result exact:
                                // 2,500,000 of 10,000,000 bytes gives 25. An unknown total of 0
                                // gives 0 and avoids dividing by zero.
                                val progressValue = if (total > 0) (progress * 100 / total).toInt() else 0
                                manager.updateProgress(progressValue, version)
                                cursor.close()
                            }
                            DownloadManager.STATUS_SUCCESSFUL -> {
                                cursor.close()
                                Timber.tag("UpdateManager").d("Download completed: ${target.absolutePath}")
                                manager.notifications.notificationManager.cancel(null, 1001)
                                if (AppPreferences.preferences.getBoolean("auto_install_enabled", false)) {
                                    // The install runs in the manager's own scope, so it is not
                                    // tied to this scope, which ends when monitor returns.
                                    manager.scope.launch {
                                        manager.installUpdate(target, version)
                                    }
                                } else {
                                    manager.showInstallPrompt(target, version)
                                }
                                return
                            }
                            DownloadManager.STATUS_FAILED -> {
                                cursor.close()
                                Timber.tag("UpdateManager").e("Download failed")
                                manager.onDownloadFailed()
                                return
                            }
                            else -> { cursor.close() }
                        }
                    } else {
                        // With no row for this id, the cursor is closed and polling continues.
                        cursor.close()
                    }
                } catch (e: Exception) {
                    // A failing close cannot replace the error already caught.
                    runCatching { cursor.close() }
                    localError = e
                }
            }

            localError?.let { e ->
                Timber.tag("UpdateManager").e(e, "Error monitoring download")
                Sentry.captureException(e)
            }

            // The delay also checks for cancellation, so a cancelled scope stops here.
            delay(500)
        }
    }
}
