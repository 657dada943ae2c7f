package af.shizuku.manager.home

import androidx.preference.TwoStatePreference

/**
 * A settings change held back until a check answers (the callback of
 * BaseSettingsFragment.ensureSecureSettingsPermission); kind 6 sets the switch (target) to the
 * value once the answer is yes.
 */
class DeferredAction(val kind: Int, val target: Any, val value: Any?) : (Any?) -> Unit {
    override fun invoke(granted: Any?) {
        if (granted == true) (target as TwoStatePreference).isChecked = value as Boolean
    }
}
