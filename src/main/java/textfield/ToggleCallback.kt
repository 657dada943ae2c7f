package textfield

import af.shizuku.manager.settings.ShizukuPlusSettingsFragment
import dhizuku.AppPreferences

/** Kind 4: an experimental Plus switch confirmed in its warning: stores it on and tells the page. */
class ToggleCallback(val kind: Int, val fragment: ShizukuPlusSettingsFragment, val key: String) : () -> Unit {
    override fun invoke() {
        fragment.updateBooleanPreference(key, true)
        fragment.onToggleChanged(key, true)
        AppPreferences.notifyChanged()
    }
}
