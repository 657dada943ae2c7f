package dhizuku;

import af.shizuku.manager.receiver.BootCompleteReceiver;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/** The app's settings: the one "settings" SharedPreferences file, opened at the app's start. */
public final class AppPreferences {

    public static SharedPreferences preferences;

    private static Context appContext;

    private AppPreferences() {}

    /** A settings row changed a value: readers of the "settings" file follow it from now on. */
    public static void notifyChanged() {
        reload();
    }

    /** Opens the "settings" file again (after init), for readers that follow a change made through another handle. */
    public static void reload() {
        if (appContext != null) init(appContext);
    }

    /**
     * The file lives in device-protected storage, as the settings screens open it
     * (BaseSettingsFragment: storage mode 1), so both read the same file and it is readable at boot.
     */
    public static void init(Context context) {
        appContext = context;
        preferences = context.createDeviceProtectedStorageContext()
                .getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /** The ids (decimal strings) of the home cards the user hid; empty when none or without preferences. */
    public static java.util.Set<String> getHiddenCards() {
        if (preferences == null) return java.util.Collections.emptySet();
        return preferences.getStringSet("hidden_home_cards", java.util.Collections.emptySet());
    }

    /**
     * The server runs: the build of this app that first saw it running is kept under
     * server_started_build until it stops (clearStartedBuild), so a server an older build started
     * shows as such after an update.
     */
    public static void markStarted() {
        if (preferences == null || preferences.contains("server_started_build")) return;
        try {
            long build = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).getLongVersionCode();
            preferences.edit().putInt("server_started_build", (int) build).apply();
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    /** The server stopped: no build started it any more. */
    public static void clearStartedBuild() {
        if (preferences != null) preferences.edit().remove("server_started_build").apply();
    }

    public static boolean isTcpMode() {
        return preferences.getBoolean("tcp_mode", false);
    }

    public static int getTcpPort() {
        // The port is stored as text (an EditTextPreference); unset means 5555.
        String port = preferences.getString("tcp_port", null);
        return port != null ? Integer.parseInt(port) : 5555;
    }

    /** The night mode (an AppCompatDelegate MODE_NIGHT_* value) NightModeSwitcher stored; follow the system until set. */
    public static int getNightMode() {
        return preferences.getInt("night_mode", androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** The developer options page is revealed (seven taps on the version in About). */
    public static boolean isDeveloperOptionsEnabled() {
        return preferences.getBoolean("vector_enabled", false);
    }

    /** The developer options' Vector switch: the same stored value that reveals the page. */
    public static boolean isVectorEnabled() {
        return isDeveloperOptionsEnabled();
    }

    /** After a Root integration switch is written: readers see the new values. */
    public static void applyChanges() {
        notifyChanged();
    }

    /** Turns start on boot on or off: the boot receiver component and the stored "start_on_boot" value. */
    public static void updateSetting(Context context, boolean enabled) {
        ComponentName component = new ComponentName(context.getPackageName(), BootCompleteReceiver.class.getName());
        int state = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        context.getPackageManager().setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
        preferences.edit().putBoolean("start_on_boot", enabled).apply();
    }

    /** Start on boot is on when the boot receiver component is enabled. */
    public static boolean isStartOnBootEnabled(Context context) {
        ComponentName component = new ComponentName(context.getPackageName(), BootCompleteReceiver.class.getName());
        return context.getPackageManager().getComponentEnabledSetting(component)
                == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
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

    /** Whether the user turned on the enhancement key for the package ("enh_<package>_<key>"). */
    public static boolean isEnhancementApplied(String packageName, String key) {
        SharedPreferences prefs = preferences;
        return prefs != null && prefs.getBoolean("enh_" + packageName + "_" + key, false);
    }

    /**
     * The token a shell request must carry (encrypted, in its "auth" extra) to be handed the
     * binder: made once from the shared SecureRandom and kept as "auth_token".
     */
    public static String getToken() {
        String token = preferences.getString("auth_token", null);
        if (token == null) {
            byte[] bytes = new byte[32];
            app.shizuku.support.SecureRandomHolder.random.nextBytes(bytes);
            token = android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP | android.util.Base64.URL_SAFE);
            preferences.edit().putString("auth_token", token).commit();
        }
        return token;
    }

    /** Whether the running server offers the Plus APIs. */
    public static boolean isPlusAvailable() {
        shizuku.service.IShizukuService service = app.shizuku.api.ShizukuPermissions.getService();
        return service != null && app.shizuku.api.ShizukuPermissions.pingBinder() && service.getCorePlus() != null;
    }

    /**
     * Whether the app's own touch and reveal animations run. The app's animation setting has no
     * key in the tree (no settings screen offers it), so this follows the system: animations run
     * unless the animator duration scale is off.
     */
    public static boolean isAnimationEnabled() {
        return ValueAnimator.areAnimatorsEnabled();
    }

    /**
     * The duration, in ms, for one of the app's animations of base length duration. With the
     * app's animation setting absent from the tree, the base length is used; the system's
     * animator scale is applied by the animators themselves.
     */
    public static long scaleDuration(long duration) {
        return duration;
    }

    /** Whether a logged activity is also posted as a notification: "enable_activity_log", on unless set off. */
    public static boolean isNotifyEnabled() {
        return preferences == null || preferences.getBoolean("enable_activity_log", true);
    }

    /** The locale the app shows its texts in: the default locale, which an app language set through the platform follows. */
    public static java.util.Locale getLocale() {
        return java.util.Locale.getDefault();
    }
}
