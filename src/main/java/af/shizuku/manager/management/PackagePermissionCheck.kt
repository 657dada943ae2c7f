/*
 * Runs one of two background jobs, chosen by which constructor was used. Mode 0 reads one app's
 * permission state and whether the app asks for the plus API, then passes both to its row on the
 * main thread. Mode 1 opens an ADB connection on a port, connects it and sends one command. Each
 * constructor sets only the lateinit fields its own mode reads. The other mode's fields stay
 * uninitialised, so invoke must branch on mode before touching any of them.
 */
package af.shizuku.manager.management

import adb.AdbConnection
import adb.AdbConnector
import adb.AdbKey
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.ui.bridge.CrashReportUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dhizuku.AppPreferences

class PackagePermissionCheck : suspend (CoroutineScope) -> Unit {
    private val mode: Int
    private val position: Int
    private val port: Int
    private lateinit var packageName: String
    private lateinit var applicationInfo: ApplicationInfo
    private lateinit var packageInfo: PackageInfo
    private lateinit var holder: AppItemHolder
    private lateinit var adbKey: AdbKey
    private lateinit var connector: AdbConnector

    constructor(packageName: String, applicationInfo: ApplicationInfo, packageInfo: PackageInfo, position: Int, holder: AppItemHolder) {
        mode = 0
        this.packageName = packageName
        this.applicationInfo = applicationInfo
        this.packageInfo = packageInfo
        this.position = position
        this.holder = holder
        port = 0
    }

    /**
     * In mode 1, position is fixed to 0. The package, info and holder fields are never set, and
     * invoke does not read them in this mode.
     */
    constructor(port: Int, adbKey: AdbKey, connector: AdbConnector) {
        mode = 1
        this.port = port
        this.adbKey = adbKey
        this.connector = connector
        position = 0
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val hasPermission = CrashReportUtils.isGranted(applicationInfo.uid, packageName)
                // metaData is null when the package info has no application info or no meta-data.
                // In that case requiresPlus is false.
                val metaData = packageInfo.applicationInfo?.metaData
                // Set when the app declares the plus API while plus mode is off
                val requiresPlus = metaData != null && metaData.getBoolean("af.shizuku.plus.API") && !AppPreferences.isPlusAvailable()
                // Both flags are passed to CheckedStateUpdater together with position and holder,
                // and the updater runs on the main thread.
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.Main, CheckedStateUpdater(position, holder, hasPermission, requiresPlus, null) as suspend CoroutineScope.() -> Unit)
            }
            else -> {
                // use closes the connection when the block ends, even if connect or execute
                // throws. Those exceptions are not caught here and reach the caller.
                AdbConnection(port, adbKey).use { connection ->
                    AdbConnector.connect(connection)
                    connection.execute("usb:", null)
                }
            }
        }
    }
}
