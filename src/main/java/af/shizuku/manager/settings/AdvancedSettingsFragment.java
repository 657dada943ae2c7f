package af.shizuku.manager.settings;

import af.shizuku.manager.R;

/** The Advanced page: app database, activity log and ADB keys. */
public final class AdvancedSettingsFragment extends BaseSettingsFragment {

    @Override
    public CharSequence getScreenTitle() {
        return getString(R.string.settings_advanced);
    }

    @Override
    public void onCreatePreferencesScreen(String rootKey) {
        setPreferencesFromResource(R.xml.settings_advanced, rootKey);
    }
}
