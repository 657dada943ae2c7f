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
}
