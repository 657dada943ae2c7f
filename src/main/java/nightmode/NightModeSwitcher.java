package nightmode;

import androidx.appcompat.app.AppCompatDelegate;

import dhizuku.AppPreferences;

/** Sets the app's night mode: stores it as "night_mode" and hands it to AppCompat. */
public final class NightModeSwitcher {

    private NightModeSwitcher() {}

    /** mode is one of AppCompatDelegate's MODE_NIGHT_* values. */
    public static void setNightMode(int mode) {
        AppPreferences.preferences.edit().putInt("night_mode", mode).apply();
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
