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

    /** Whether the user turned on the enhancement key for the package ("enh_<package>_<key>"). */
    public static boolean isEnhancementApplied(String packageName, String key) {
        SharedPreferences prefs = preferences;
        return prefs != null && prefs.getBoolean("enh_" + packageName + "_" + key, false);
    }

    /** Whether the running server offers the Plus APIs. */
    public static boolean isPlusAvailable() {
        shizuku.service.IShizukuService service = app.shizuku.api.ShizukuPermissions.getService();
        return service != null && app.shizuku.api.ShizukuPermissions.pingBinder() && service.getCorePlus() != null;
    }
}
