/*
 * Suspends the chosen apps through DevicePolicyManager and reports the outcome in a toast on the
 * main thread. ControlFreezeAppsJob does its work on the IO dispatcher. It first lifts suspension
 * from every installed package, then suspends only those selected names that are installed.
 * launchSetup runs a ShizukuSetupCoroutine as a suspend block inside SetupCoroutineContext.
 */
package app.compose

import af.shizuku.manager.admin.DhizukuAdminReceiver
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.CoroutineScope
import app.dispatch2.ShizukuSetupCoroutine
import java.util.concurrent.atomic.AtomicReference

class FreezeAppsJob(
    private val context: Context,
    private val packages: List<String>,
) {

    suspend fun ControlFreezeAppsJob() = withContext(Dispatchers.IO) {
        try {
            val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager

            val admin = ComponentName(context, DhizukuAdminReceiver::class.java)

            val installedPackageNames = context.packageManager.getInstalledPackages(0).map { it.packageName }.toHashSet()
            // Unsuspend every installed package before suspending the selected ones
            dpm.setPackagesSuspended(admin, installedPackageNames.toTypedArray(), false)
            // statusText stays null when no packages are selected, so the toast then shows empty
            // text.
            var statusText: String? = null
            if (packages.isNotEmpty()) {
                // Selected names that are not installed are dropped, so ["a","x"] with only "a"
                // installed suspends just "a".
                val toFreeze = packages.filter { installedPackageNames.contains(it) }.toTypedArray()
                // setPackagesSuspended returns the names it could not suspend, so a non-empty
                // result means some packages were not frozen.
                val failed = dpm.setPackagesSuspended(admin, toFreeze, true)
                statusText = if (failed.isNotEmpty()) {
                    "Failed to freeze: ${failed.joinToString()}"
                } else {
                    "Frozen ${toFreeze.size} applications"
                }
            }
            withContext(Dispatchers.Main) {
                Toast.makeText(context, statusText ?: "", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {

            // Any exception from the steps above produces this generic message instead of the
            // detailed status.
            withContext(Dispatchers.Main) {
                Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

suspend fun ProducerScope<*>.launchSetup(
    context: Context
) {
    AtomicReference<Any?>(null)
    val shizukuTask = ShizukuSetupCoroutine(context, null, 3)
    // The unchecked cast lets the task be passed as withContext's suspend block.
    @Suppress("UNCHECKED_CAST")
    withContext(SetupCoroutineContext(), shizukuTask as suspend CoroutineScope.() -> Any?)
}
