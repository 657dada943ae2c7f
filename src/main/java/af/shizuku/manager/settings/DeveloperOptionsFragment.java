/*
 * Developer-options screen: it inflates its XML, seeds three switches from AppPreferences, and
 * attaches PreferenceHandler listeners, each built with its own number, to those switches and to
 * the spoof target menu. The manual report entry gets a different title and summary when
 * CompatUtils finds a last crash log, and its click listener is told whether one was found.
 */
package af.shizuku.manager.settings;

import af.shizuku.manager.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import app.shizuku.compat.CompatUtils;
import dhizuku.AppPreferences;
import xi.SimpleMenuPreference;
import app.snippets.PreferenceHandler;
import app.dispatch2.CrashReportClickListener;

public final class DeveloperOptionsFragment extends BaseSettingsFragment {

    @Override
    public final CharSequence getScreenTitle() {
        return getString(R.string.settings_developer_options);
    }

    @Override
    public final void onCreatePreferencesScreen(String rootKey) {
        setPreferencesFromResource(R.xml.settings_developer_options, rootKey);
        TwoStatePreference vectorPref = (TwoStatePreference) findPreference("vector_enabled");
        if (vectorPref != null) {
            // The check state comes from AppPreferences.isVectorEnabled rather than from the
            // stored preference value.
            vectorPref.setChecked(AppPreferences.isVectorEnabled());
            vectorPref.setOnPreferenceChangeListener(new PreferenceHandler(16));
        }

        TwoStatePreference expCompatPref = (TwoStatePreference) findPreference("experimental_root_compat");
        if (expCompatPref != null) {
            // AppPreferences.preferences may be null; the switch is then shown unchecked.
            SharedPreferences preferences = AppPreferences.preferences;
            expCompatPref.setChecked(preferences != null
                    && preferences.getBoolean("experimental_root_compat", false));
            expCompatPref.setOnPreferenceChangeListener(new PreferenceHandler(17));
        }

        TwoStatePreference spoofPref = (TwoStatePreference) findPreference("spoof_device_enabled");
        if (spoofPref != null) {
            SharedPreferences preferences = AppPreferences.preferences;
            spoofPref.setChecked(preferences != null
                    && preferences.getBoolean("spoof_device_enabled", false));
            spoofPref.setOnPreferenceChangeListener(new PreferenceHandler(18));
        }

        // Cast to SimpleMenuPreference but kept as a Preference, since only a change listener is
        // attached.
        Preference spoofTargetPref = (SimpleMenuPreference) findPreference("spoof_target");
        if (spoofTargetPref != null) {
            spoofTargetPref.setOnPreferenceChangeListener(new PreferenceHandler(19));
        }

        Preference reportPref = findPreference("manual_report");
        if (reportPref != null) {
            Context ctx = reportPref.getContext();
            if (ctx != null) {
                // The crash log is read once and the result feeds both the labels and the click
                // listener.
                boolean hasLastCrash = CompatUtils.readLastCrashLog(ctx) != null;

                if (hasLastCrash) {
                    String newTitle = ctx.getString(R.string.manual_report_last_crash_title);
                    // setTitle is skipped when the text would not change.
                    if (!TextUtils.equals(newTitle, reportPref.getTitle())) {
                        reportPref.setTitle(newTitle);
                    }
                    // Without a crash log, the title and summary from the XML stay as they are.
                    reportPref.setSummary(ctx.getString(R.string.manual_report_last_crash_summary));
                }

                // The listener is attached whether or not a crash log exists.
                reportPref.setOnPreferenceClickListener(new CrashReportClickListener(this, ctx, hasLastCrash));
            }
        }
    }
}
