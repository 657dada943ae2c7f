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
        // Each row's kind of AdvancedPreferenceClickListener: 0 the app database update, 1 the
        // Service Doctor, 2 the activity log, 3 the script snippets; the ADB key reset takes the
        // two-argument form.
        android.content.Context context = requireContext();
        String[] keys = {"update_app_database", "service_doctor", "activity_log", "script_snippets"};
        for (int kind = 0; kind < keys.length; kind++) {
            androidx.preference.Preference row = findPreference(keys[kind]);
            if (row != null) row.setOnPreferenceClickListener(new app.dispatch2.AdvancedPreferenceClickListener(this, context, kind));
        }
        androidx.preference.Preference reset = findPreference("reset_adb_keys");
        if (reset != null) reset.setOnPreferenceClickListener(new app.dispatch2.AdvancedPreferenceClickListener(context, this));
    }
}
