package h0;

import android.app.Activity;

import dhizuku.AppPreferences;

/**
 * The reset of the ADB TLS error dialog: drops the app's stored ADB key ("adbkey"), so that a new
 * key is made and paired on the next start, and shows the screen again.
 */
public final class t_2 {
    public static final t_2 e = new t_2();

    public void p(Activity activity) {
        AppPreferences.preferences.edit().remove("adbkey").commit();
        activity.recreate();
    }
}
