package dhizuku;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings: the one "settings" SharedPreferences file, opened at the app's start. */
public final class AppPreferences {

    public static SharedPreferences preferences;

    private AppPreferences() {}

    public static void init(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /** Whether a logged activity is also posted as a notification: "enable_activity_log", on unless set off. */
    public static boolean isNotifyEnabled() {
        return preferences == null || preferences.getBoolean("enable_activity_log", true);
    }
}
