package loaders

import af.shizuku.manager.management.AppItemHolder
import af.shizuku.manager.management.CheckedStateUpdater
import android.content.pm.ApplicationInfo
import app.ui.bridge.CrashReportUtils
import dhizuku.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads one row's grant state off the main thread and hands it to the row, which applies it only
 * while [token] is still its loadToken. An app that needs Plus while Plus is not available keeps
 * its switch disabled.
 */
class StatusLoader(
    private val packageName: String,
    private val applicationInfo: ApplicationInfo,
    private val token: Int,
    private val holder: AppItemHolder,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val hasPermission = CrashReportUtils.isGranted(applicationInfo.uid, packageName)
        val metaData = applicationInfo.metaData
        val requiresPlus = metaData != null && metaData.getBoolean("af.shizuku.plus.API") && !AppPreferences.isPlusAvailable()
        withContext(Dispatchers.Main, CheckedStateUpdater(token, holder, hasPermission, requiresPlus, null) as suspend CoroutineScope.() -> Unit)
    }
}
