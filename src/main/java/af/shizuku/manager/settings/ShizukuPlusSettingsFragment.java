package af.shizuku.manager.settings;

import dhizuku.AppPreferences;

import af.shizuku.manager.R;

import android.content.SharedPreferences;

import androidx.preference.TwoStatePreference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.dispatch2.SettingsUpdateRunnable;

/**
 * The Shizuku+ page. Its experimental switch is turned on only after the warning is confirmed;
 * the confirmation then checks and stores it (SettingsUpdateRunnable kind 1) and lays the list
 * out again (kind 0).
 */
public final class ShizukuPlusSettingsFragment extends BaseSettingsFragment {

    @Override
    public CharSequence getScreenTitle() {
        return getString(R.string.settings_shizuku_plus_features);
    }

    @Override
    public void onCreatePreferencesScreen(String rootKey) {
        setPreferencesFromResource(R.xml.settings_shizuku_plus, rootKey);
        TwoStatePreference aiCore = findPreference("ai_core_plus_enabled");
        if (aiCore != null) {
            aiCore.setOnPreferenceChangeListener((preference, newValue) -> {
                if (!Boolean.TRUE.equals(newValue)) return true;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
                builder.setTitle(R.string.settings_experimental_warning_title);
                builder.setMessage(R.string.settings_experimental_warning_message);
                builder.setPositiveButton(android.R.string.ok, (d, w) -> {
                    getListView().post(new SettingsUpdateRunnable(this, 1));
                    getListView().post(new SettingsUpdateRunnable(this, 0));
                });
                builder.setNegativeButton(android.R.string.cancel, null);
                showTrackedDialog(builder);
                return false;
            });
        }
    }

    /** Shows the switches as the "settings" file holds them now (after a confirmed change). */
    public void updatePreferences() {
        androidx.preference.TwoStatePreference api = findPreference("custom_api_enabled");
        if (api != null) api.setChecked(AppPreferences.isEnhancedApiEnabled());
    }

    /** A Plus switch changed (key, value): the page shows what is stored. */
    public void onToggleChanged(String key, boolean enabled) {
        updatePreferences();
    }

    /** Stores the value in the page's "settings" file. */
    public void updateBooleanPreference(String key, boolean value) {
        SharedPreferences preferences = getPreferenceManager().getSharedPreferences();
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    /** The message of a failed backup export or restore (app.adb.DispatchLambda2): what failed, then why. */
    public static String k0(String what, Exception error) {
        return what + ": " + error.getMessage();
    }
}
