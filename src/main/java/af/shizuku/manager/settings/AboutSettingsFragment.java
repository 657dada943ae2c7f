package af.shizuku.manager.settings;

import af.shizuku.manager.R;

import androidx.preference.TwoStatePreference;

import app.dispatch2.AboutChangeListener;
import app.update.AndroidContextHolder;
import dhizuku.AppPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The About page: the automatic update and automatic install switches. */
public final class AboutSettingsFragment extends BaseSettingsFragment {

    /** The context holder the install permission is checked with, made on first use. */
    public final Lazy<AndroidContextHolder> installerLazy =
            LazyKt.lazy(() -> new AndroidContextHolder(requireContext().getApplicationContext()));

    /** Taps on the version row so far (seven reveal the developer options). */
    public int versionClickCount;

    /**
     * A click in one of the page's dialogs (AboutDialogClickListener, every kind): the update
     * switches show the stored settings again, as the dialogs' outcome may have left them.
     */
    public void handleDialogClick() {
        TwoStatePreference autoUpdate = findPreference("auto_update_enabled");
        if (autoUpdate != null) autoUpdate.setChecked(AppPreferences.preferences.getBoolean("auto_update_enabled", false));
        TwoStatePreference autoInstall = findPreference("auto_install_enabled");
        if (autoInstall != null) autoInstall.setChecked(AppPreferences.preferences.getBoolean("auto_install_enabled", false));
    }

    @Override
    public CharSequence getScreenTitle() {
        return getString(R.string.settings_about);
    }

    @Override
    public void onCreatePreferencesScreen(String rootKey) {
        setPreferencesFromResource(R.xml.settings_about, rootKey);
        TwoStatePreference autoUpdate = findPreference("auto_update_enabled");
        TwoStatePreference autoInstall = findPreference("auto_install_enabled");
        if (autoUpdate != null) {
            autoUpdate.setChecked(AppPreferences.preferences.getBoolean("auto_update_enabled", false));
            autoUpdate.setOnPreferenceChangeListener(new AboutChangeListener(autoUpdate, this));
        }
        if (autoInstall != null) {
            autoInstall.setChecked(AppPreferences.preferences.getBoolean("auto_install_enabled", false));
            autoInstall.setOnPreferenceChangeListener(new AboutChangeListener(this, autoInstall));
        }
        // The update channel and the version row (seven taps): MultiModeHandler modes 1 and 0.
        androidx.preference.ListPreference channel = findPreference("update_channel");
        if (channel != null) {
            channel.setValue(AppPreferences.preferences.getString("update_channel", "stable"));
            channel.setOnPreferenceChangeListener(new app.dispatch2.MultiModeHandler(1, channel, this));
        }
        // The licences page and the update check: AboutClickListener kinds 0 and 1.
        androidx.preference.Preference licenses = findPreference("open_source_licenses");
        if (licenses != null) licenses.setOnPreferenceClickListener(new app.dispatch2.AboutClickListener(this, 0));
        androidx.preference.Preference check = findPreference("check_for_update");
        if (check != null) check.setOnPreferenceClickListener(new app.dispatch2.AboutClickListener(this, 1));
        androidx.preference.Preference developer = findPreference("nav_developer_options");
        if (developer != null) developer.setVisible(AppPreferences.isDeveloperOptionsEnabled());
        androidx.preference.Preference version = findPreference("version");
        if (version != null) {
            version.setOnPreferenceClickListener(new app.dispatch2.MultiModeHandler(0, requireContext(), this));
            try {
                version.setSummary(requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName);
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                // the app's own package is always found
            }
        }
    }
}
