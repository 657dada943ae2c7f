package settings

import android.content.SharedPreferences
import dhizuku.AppPreferences

/** The app's settings file (AppPreferences) and the update check's last-check values kept in it. */
object AppSettings {

    @JvmStatic
    val preferences: SharedPreferences
        get() = AppPreferences.preferences

    /** The time of the last check that gave a definite answer. */
    @JvmStatic
    fun setLastUpdateCheck(time: Long) {
        preferences.edit().putLong("last_update_check", time).apply()
    }

    @JvmStatic
    fun setLastCheckFailed(failed: Boolean) {
        preferences.edit().putBoolean("last_update_check_failed", failed).apply()
    }
}
