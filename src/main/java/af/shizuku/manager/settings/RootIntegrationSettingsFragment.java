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
        // RootIntegrationPreferenceListener kinds 0-2 store the switches; kind 0 turns adbd's TCP mode on or off.
        String[] switches = {"on_device_adb_tcp", "force_start_wadb", "su_bridge_enabled"};
        for (int kind = 0; kind < switches.length; kind++) {
            Preference row = findPreference(switches[kind]);
            if (row != null) row.setOnPreferenceChangeListener(new app.dispatch2.RootIntegrationPreferenceListener(this, kind));
        }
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
