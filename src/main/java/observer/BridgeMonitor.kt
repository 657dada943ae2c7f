package observer

import af.shizuku.manager.settings.RootCompatibilityActivity
import android.content.Intent
import android.content.IntentFilter
import app.dispatch2.SystemStateReceiver

/**
 * Follows the packages for the root compatibility screen: while started, an app installed, changed
 * or removed reloads its list (SystemStateReceiver kind 0). handle stops it.
 */
class BridgeMonitor(private val activity: RootCompatibilityActivity) {
    fun interface Handle {
        fun stop()
    }

    var handle: Handle? = null

    fun start() {
        val receiver = SystemStateReceiver(0, activity)
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_CHANGED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addDataScheme("package")
        }
        activity.registerReceiver(receiver, filter)
        handle = Handle { activity.unregisterReceiver(receiver) }
    }
}
