package af.shizuku.manager.management

import android.content.Context
import android.content.pm.ApplicationInfo
import app.ui.bridge.CrashReportUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import app.context.ActivityLogger
import q1.e2_2
import app.shizuku.api.ShizukuPermissions

/**
 * Mode 0 toggles one app's permission and mode 1 runs a drag job. Each constructor leaves the
 * other mode's lateinit fields unset, so only the matching branch may read them.
 */
class PermissionGrantAction : suspend (CoroutineScope) -> Unit {
    private val mode: Int
    private lateinit var packageName: String
    private lateinit var info: ApplicationInfo
    private lateinit var appLabel: String
    private lateinit var revokedText: String
    private lateinit var grantedText: String
    private lateinit var holder: AppItemHolder
    private lateinit var context: Context
    private lateinit var inputScope: w3.t_2
    private lateinit var dragNode: q1.f0_2
    private lateinit var dragConfig: q1.z_2
    private lateinit var layoutTarget: a3.g
    private lateinit var startCallback: q1.a0_2
    private lateinit var endCallback: q1.a0_2
    private lateinit var handleTarget: c2.v_2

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

    constructor(inputScope: w3.t_2, dragNode: q1.f0_2, dragConfig: q1.z_2, layoutTarget: a3.g, startCallback: q1.a0_2, endCallback: q1.a0_2, handleTarget: c2.v_2) {
        mode = 1
        this.inputScope = inputScope
        this.dragNode = dragNode
        this.dragConfig = dragConfig
        this.layoutTarget = layoutTarget
        this.startCallback = startCallback
        this.endCallback = endCallback
        this.handleTarget = handleTarget
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                try {
                    // The toggle direction comes from the current grant state, not from what the
                    // row last showed.
                    val hasPermission = CrashReportUtils.isGranted(info.uid, packageName)
                    val uid = info.uid
                    // Toggle the permission and log the action
                    if (hasPermission) {
                        // A log entry is written only after the grant or revoke returns; if it
                        // throws, nothing is logged.
                        CrashReportUtils.revoke(uid, packageName)
                        ActivityLogger.log(appLabel, packageName, revokedText)
                    } else {
                        CrashReportUtils.grant(uid, packageName)
                        ActivityLogger.log(appLabel, packageName, grantedText)
                    }
                    withContext(Dispatchers.Main, CircleFillerDrawable(holder, null, 1))
                } catch (exception: SecurityException) {
                    // getUid may fail once the service is gone; -1 passes an unknown uid to the
                    // handler.
                    val serviceUid = runCatching { ShizukuPermissions.getUid() }.getOrDefault(-1)
                    withContext(Dispatchers.Main, SecurityErrorHandler(serviceUid, holder, context, null, 1))
                }
            }
            else -> {
                try {
                    val nodeState = dragNode.t
                    e2_2.b(inputScope, q1.w_2(endCallback, kotlin.jvm.internal.t_2(), nodeState, dragConfig, handleTarget, startCallback, layoutTarget, null))
                } catch (exception: CancellationException) {
                    // This call runs in both cases, before deciding whether to rethrow.
                    dragNode.x?.k(q1.o_2)
                    if (!scope.isActive) {
                        throw exception
                    }
                }
            }
        }
    }
}
