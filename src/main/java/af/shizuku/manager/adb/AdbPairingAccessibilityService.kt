package af.shizuku.manager.adb

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent

/**
 * The accessibility service that helps with wireless-debugging pairing. Its callers
 * (io.sentry.config.a_2) only check whether the user enabled it, by its class name.
 */
class AdbPairingAccessibilityService : AccessibilityService() {
    /** The pairing code and port found on the pairing screen; null until found (SuspendTaskLambda kind 10 gives up after 60 s). */
    var pairingCode: String? = null
    var pairingPort: Int? = null

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {}
}
