package dhizuku;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings: the one "settings" SharedPreferences file, opened at the app's start. */
public final class AppPreferences {

    public static SharedPreferences preferences;

    private AppPreferences() {}

    public static void init(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /** The enhanced API switch ("custom_api_enabled"), off until turned on. */
    public static boolean isEnhancedApiEnabled() {
        return preferences != null && preferences.getBoolean("custom_api_enabled", false);
    }

    /** The Dhizuku mode switch ("dhizuku_mode"), off until turned on. */
    public static boolean isDhizukuEnabled() {
        return preferences != null && preferences.getBoolean("dhizuku_mode", false);
    }

    /** The length of an animation of the given base length: none while the system turns animations off. */
    public static long animationDuration(long base) {
        return ValueAnimator.areAnimatorsEnabled() ? base : 0L;
    }
}
