package af.shizuku.manager.adb

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent

/**
 * The accessibility service that helps with wireless-debugging pairing. Its callers
 * (io.sentry.config.a_2) only check whether the user enabled it, by its class name.
 */
class AdbPairingAccessibilityService : AccessibilityService() {
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {}
}
