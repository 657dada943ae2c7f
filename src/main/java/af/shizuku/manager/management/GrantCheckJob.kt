package af.shizuku.manager.management

import android.content.pm.PackageInfo
import app.ui.bridge.CrashReportUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The toggle-all card's jobs. Mode 0 (a tap) revokes every listed app when all hold the
 * permission and grants every one otherwise, then shows the new state and refreshes the rows.
 * Mode 1 only reads whether all are granted and shows it.
 */
class GrantCheckJob(
    private val holder: ToggleAllViewHolder,
    private val packages: ArrayList<PackageInfo>,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val allGranted = ToggleAllViewHolder.areAllGranted(holder, packages)
        if (mode == 0) {
            for (info in packages) {
                val applicationInfo = info.applicationInfo ?: continue
                if (allGranted) {
                    CrashReportUtils.revoke(applicationInfo.uid, info.packageName)
                } else {
                    CrashReportUtils.grant(applicationInfo.uid, info.packageName)
                }
            }
            withContext(Dispatchers.Main, UpdateSwitchJob(holder, !allGranted, null, 0) as suspend CoroutineScope.() -> Unit)
        } else {
            withContext(Dispatchers.Main, UpdateSwitchJob(holder, allGranted, null, 1) as suspend CoroutineScope.() -> Unit)
        }
    }
}
