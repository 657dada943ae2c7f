package installer

import af.shizuku.manager.settings.RootCompatibilityActivity
import app.dispatch2.ShizukuSetupCoroutine

/**
 * Installs the su bridge for the root compatibility screen: the deploy (ShizukuSetupCoroutine's
 * bridge kind) writes it to /data/local/tmp through the root shell, and its su path becomes the
 * screen's exportName (null when the service is not running or a file could not be written).
 */
class BridgeInstaller(private val activity: RootCompatibilityActivity) {
    fun install() {
        activity.exportName = ShizukuSetupCoroutine(activity, null, 3).invokeSuspend(Unit) as String?
    }
}
