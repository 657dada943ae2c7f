package af.shizuku.manager.settings;

import af.shizuku.manager.R;

import androidx.preference.Preference;

import app.dispatch2.MultiModeHandler;
import app.dispatch2.SettingsPreferenceListener;

/**
 * The Root integration page: force-starting wireless debugging, the su bridge and the local
 * command proxy (AdbProxyService, started and stopped with its switch).
 */
public final class RootIntegrationSettingsFragment extends BaseSettingsFragment {

    @Override
    public CharSequence getScreenTitle() {
        return getString(R.string.settings_category_root_integration);
    }

    @Override
    public void onCreatePreferencesScreen(String rootKey) {
        setPreferencesFromResource(R.xml.settings_root_integration, rootKey);
        Preference adbProxy = findPreference("adb_proxy_enabled");
        if (adbProxy != null) {
            adbProxy.setOnPreferenceChangeListener(new SettingsPreferenceListener(requireContext(), 0));
        }
        androidx.preference.TwoStatePreference ota = findPreference("bootloader_flash_ota_enabled");
        if (ota != null) {
            ota.setOnPreferenceChangeListener(new app.dispatch2.PrefChangeAndCacheHandler("bootloader_flash_ota_enabled", requireContext(), this, ota));
        }
        Preference rootCompatibility = findPreference("root_compatibility_hub");
        if (rootCompatibility != null) {
            rootCompatibility.setOnPreferenceClickListener(new MultiModeHandler(6, requireContext(), this));
        }
    }
}
