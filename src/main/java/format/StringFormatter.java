package format;

import android.content.SharedPreferences;

/** Writes one setting. */
public final class StringFormatter {

    private StringFormatter() {}

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** The parts one after another. */
    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
