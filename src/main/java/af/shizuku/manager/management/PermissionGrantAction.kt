/*
 * Flips one app's permission away from the UI thread. It reads the current state, then revokes or
 * grants, and logs the change with the matching text. After that it runs ClearSelectionJob on the
 * main thread. A SecurityException at any step switches to ForceStopJob on the main thread
 * instead, passed the service uid. The only constructor sets mode 0 and every lateinit field, so
 * invoke can read them all.
 */
package af.shizuku.manager.management

import android.content.Context
import android.content.pm.ApplicationInfo
import app.ui.bridge.CrashReportUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.context.ActivityLogger
import app.shizuku.api.ShizukuPermissions

/**
 * Mode 0 toggles one app's permission. Mode 1, a Compose drag job, stands in left-out/.
 */
class PermissionGrantAction : suspend (CoroutineScope) -> Unit {
    private val mode: Int
    private lateinit var packageName: String
    private lateinit var info: ApplicationInfo
    private lateinit var appLabel: String
    /**
     * Logged after a revoke. grantedText is logged after a grant.
     */
    private lateinit var revokedText: String
    private lateinit var grantedText: String
    private lateinit var holder: AppItemHolder
    private lateinit var context: Context

    constructor(packageName: String, info: ApplicationInfo, appLabel: String, revokedText: String, grantedText: String, holder: AppItemHolder, context: Context) {
        mode = 0
        this.packageName = packageName
        this.info = info
        this.appLabel = appLabel
        this.revokedText = revokedText
        this.grantedText = grantedText
        this.holder = holder
        this.context = context
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                try {
                    // The state is read again when the job runs, not taken from the row, so the
                    // toggle follows the grant as it is right now.
                    val hasPermission = CrashReportUtils.isGranted(info.uid, packageName)
                    val uid = info.uid
                    // Toggle the permission and log the action
                    if (hasPermission) {
                        CrashReportUtils.revoke(uid, packageName)
                        ActivityLogger.log(appLabel, packageName, revokedText)
                    } else {
                        CrashReportUtils.grant(uid, packageName)
                        ActivityLogger.log(appLabel, packageName, grantedText)
                    }
                    // Reached only after the grant or revoke and its log entry have both finished
                    // without throwing.
                    withContext(Dispatchers.Main, ClearSelectionJob(holder, null, 1) as suspend CoroutineScope.() -> Unit)
                } catch (exception: SecurityException) {
                    // If the uid cannot be read, -1 is passed instead. runCatching keeps that
                    // second failure from escaping the catch block.
                    val serviceUid = runCatching { ShizukuPermissions.getUid() }.getOrDefault(-1)
                    withContext(Dispatchers.Main, ForceStopJob(serviceUid, holder, context, null, 1) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }
}
