package format;

import android.content.SharedPreferences;

/** Writes one setting. */
public final class StringFormatter {

    private StringFormatter() {}

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
