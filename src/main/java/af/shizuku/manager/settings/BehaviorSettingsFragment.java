package af.shizuku.manager.settings;

import af.shizuku.manager.R;

import androidx.preference.EditTextPreference;
import androidx.preference.TwoStatePreference;

import app.dispatch2.SettingsPreferenceListener;
import dhizuku.AppPreferences;

/**
 * The Behavior page: start on boot, TCP mode and TCP port. Settings that need a service restart
 * carry the restart icon.
 */
public final class BehaviorSettingsFragment extends BaseSettingsFragment {

    public TwoStatePreference tcpModePreference;

    @Override
    public CharSequence getScreenTitle() {
        return getString(R.string.settings_behavior);
    }

    @Override
    public void onCreatePreferencesScreen(String rootKey) {
        setPreferencesFromResource(R.xml.settings_behavior, rootKey);
        TwoStatePreference startOnBoot = findPreference("start_on_boot");
        if (startOnBoot != null) {
            startOnBoot.setChecked(AppPreferences.isStartOnBootEnabled(requireContext()));
            startOnBoot.setOnPreferenceChangeListener(new app.dispatch2.BehaviorPreferenceListener(this, requireContext(), startOnBoot, 1));
        }
        // Stealth mode turns the launcher icon (LauncherAlias) off and on: MultiModeHandler mode 2.
        TwoStatePreference stealth = findPreference("stealth_mode");
        if (stealth != null) {
            stealth.setChecked(AppPreferences.preferences.getBoolean("stealth_mode", false));
            stealth.setOnPreferenceChangeListener(new app.dispatch2.MultiModeHandler(2, requireContext(),
                    new android.content.ComponentName(requireContext(), "af.shizuku.manager.LauncherAlias")));
        }
        tcpModePreference = findPreference("tcp_mode");
        if (tcpModePreference != null) {
            tcpModePreference.setChecked(AppPreferences.isTcpMode());
            tcpModePreference.setOnPreferenceChangeListener(new app.dispatch2.BehaviorPreferenceListener(this, tcpModePreference, requireContext()));
        }
        EditTextPreference port = findPreference("tcp_port");
        if (port != null) {
            // An empty port shows the default port as its summary.
            port.setSummaryProvider(new SettingsPreferenceListener(requireContext(), 0));
            // The range check (1-65535) and the store: MultiActionHandler mode 0.
            port.setOnPreferenceChangeListener(new app.dispatch2.MultiActionHandler(this, requireContext(), port, 0));
        }
        refreshState();
    }

    /** Shows the restart icons and lets the port be edited only while TCP mode is on. */
    public void refreshState() {
        if (tcpModePreference != null) {
            tcpModePreference.setIcon(getRestartIcon("tcp_mode"));
        }
        EditTextPreference port = findPreference("tcp_port");
        if (port != null) {
            port.setEnabled(AppPreferences.isTcpMode());
            port.setIcon(getRestartIcon("tcp_port"));
        }
    }
}
