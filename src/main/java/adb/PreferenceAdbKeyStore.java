package adb;

import android.content.SharedPreferences;
import android.util.Base64;

/** The ADB private key kept in the app's preferences (Base64 of its PKCS#8 form). */
public final class PreferenceAdbKeyStore {

    private static final String KEY = "adbkey";

    private final SharedPreferences preferences;

    public PreferenceAdbKeyStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The stored key, or null when none is stored yet. */
    public byte[] get() {
        String value = preferences.getString(KEY, null);
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }

    public void put(byte[] key) {
        preferences.edit().putString(KEY, Base64.encodeToString(key, Base64.NO_WRAP)).commit();
    }
}
