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

    /** Whether adbd is to be restarted in TCP mode on the stored port before starting over ADB. */
    public static boolean isTcpModeEnabled() {
        return preferences.getBoolean("tcp_mode", false);
    }

    /** The stored TCP port (kept as a string by the settings screen). */
    public static int getTcpPort() {
        return Integer.parseInt(preferences.getString("tcp_port", "5555"));
    }

    /** Whether a logged activity is also posted as a notification: "enable_activity_log", on unless set off. */
    public static boolean isNotifyEnabled() {
        return preferences == null || preferences.getBoolean("enable_activity_log", true);
    }
}
