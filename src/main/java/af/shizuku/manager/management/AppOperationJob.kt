package af.shizuku.manager.management

import android.content.Context
import app.context.ActivityLogger
import app.shizuku.api.ShizukuPermissions
import app.ui.bridge.CrashReportUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Grants the app the server's permission, or revokes it when [enabled] says it holds it, logs that
 * to the activity log, then refreshes the row on the main thread. A server that refuses the call
 * gets the ADB hint. The context menu's toggle logs as the menu's other items do.
 */
class AppOperationJob(
    private val enabled: Boolean,
    private val packageName: String,
    private val uid: Int,
    private val label: String,
    private val holder: AppItemHolder,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (enabled) {
                CrashReportUtils.revoke(uid, packageName)
                ActivityLogger.log(label, packageName, "Long-press: revoke")
            } else {
                CrashReportUtils.grant(uid, packageName)
                ActivityLogger.log(label, packageName, "Long-press: grant")
            }
            withContext(Dispatchers.Main, ClearSelectionJob(holder, null, 1) as suspend CoroutineScope.() -> Unit)
        } catch (exception: SecurityException) {
            val serviceUid = runCatching { ShizukuPermissions.getUid() }.getOrDefault(-1)
            withContext(Dispatchers.Main, ForceStopJob(serviceUid, holder, context, null, 1) as suspend CoroutineScope.() -> Unit)
        }
    }
}
