package af.shizuku.manager.settings;

import af.shizuku.manager.R;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import app.dispatch2.PersonalizationPreferenceChangeListener;
import app.ui.compat.UiUtils;
import base.BaseActivity;
import dhizuku.AppPreferences;

/**
 * The Personalization page: night mode, black night theme, system (dynamic) colours and the
 * accent colour. Changes go through PersonalizationPreferenceChangeListener, which refreshes the
 * hosting activity's theme.
 */
public final class PersonalizationSettingsFragment extends BaseSettingsFragment {

    /** Offered only while night mode can be on (any mode but MODE_NIGHT_NO). */
    public TwoStatePreference blackNightPreference;
    /** The accent colour, which system colours replace: enabled only while they are off. */
    public Preference dynamicColorPreference;

    @Override
    public CharSequence getScreenTitle() {
        return getString(R.string.settings_user_interface);
    }

    @Override
    public void onCreatePreferencesScreen(String rootKey) {
        setPreferencesFromResource(R.xml.settings_personalization, rootKey);
        ListPreference nightMode = findPreference("night_mode");
        if (nightMode != null) {
            nightMode.setValue(String.valueOf(AppPreferences.getNightMode()));
            PersonalizationPreferenceChangeListener listener = new PersonalizationPreferenceChangeListener(this, 0);
            // The modes are AppCompat's integers; the list holds them as text.
            nightMode.setOnPreferenceChangeListener((preference, newValue) ->
                    listener.onPreferenceChange(preference, Integer.valueOf((String) newValue)));
        }
        blackNightPreference = findPreference("black_night_theme");
        updatePreferenceState(blackNightPreference, AppPreferences.getNightMode() != 1);
        dynamicColorPreference = findPreference("custom_accent");
        if (dynamicColorPreference != null) {
            dynamicColorPreference.setEnabled(!UiUtils.useSystemColor());
            dynamicColorPreference.setSummary(accentSummary(AppPreferences.preferences.getString("custom_accent", "DEFAULT")));
            dynamicColorPreference.setOnPreferenceChangeListener(new app.dispatch2.MultiModeHandler(this, dynamicColorPreference, 5));
        }
        Preference dynamicColor = findPreference("dynamic_color");
        if (dynamicColor != null) {
            dynamicColor.setOnPreferenceChangeListener(new PersonalizationPreferenceChangeListener(this, 6));
        }
    }

    /** The accent's name as the list shows it: "VIOLET" is Violet. */
    public static String accentSummary(String value) {
        return value.charAt(0) + value.substring(1).toLowerCase(java.util.Locale.ROOT);
    }

    public void updatePreferenceState(TwoStatePreference preference, boolean enabled) {
        if (preference != null) {
            preference.setEnabled(enabled);
        }
    }

    /** The activity showing this page, when it is one of the app's activities. */
    public BaseActivity getHostActivity() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }
}
