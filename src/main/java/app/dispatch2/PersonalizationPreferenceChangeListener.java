/*
 * Reacts to changes of personalization preferences, with the behaviour picked by the kind fixed at
 * construction. After most changes it asks the host activity to re-apply its theme, but only when
 * that activity is a ThemedActivity. Kind 0 handles the night mode value, kind 5 a locale tag and
 * kind 6 the system-colour switch. Kinds 0, 5 and 6 ignore a value of the wrong type, and 0 and 6
 * also ignore a value equal to the current setting. All other kinds only refresh the theme, and
 * every branch returns true so the preference accepts the new value.
 */
package app.dispatch2;

import af.shizuku.manager.settings.PersonalizationSettingsFragment;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import app.ui.compat.UiUtils;
import app.res.ThemedActivity;
import base.BaseActivity;
import locale.LocaleState;
import nightmode.NightModeSwitcher;
import dhizuku.AppPreferences;

import java.util.Locale;

public final class PersonalizationPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    // Selects which preference this listener reacts to.
    public final int kind;
    public final PersonalizationSettingsFragment fragment;

    public PersonalizationPreferenceChangeListener(PersonalizationSettingsFragment personalizationSettingsFragment, int i) {
        this.kind = i;
        this.fragment = personalizationSettingsFragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        ThemedActivity themedActivity;
        int i = this.kind;
        PersonalizationSettingsFragment personalizationSettingsFragment = this.fragment;
        switch (i) {
            case 0:
                if (obj instanceof Integer) {
                    // Compares with the current mode so picking the same entry does nothing; with
                    // current 2 and new 2, the switch, the black night update and the theme
                    // refresh are all skipped.
                    int nightMode = AppPreferences.getNightMode();
                    Number number = (Number) obj;
                    if (nightMode != number.intValue()) {
                        NightModeSwitcher.setNightMode(number.intValue());
                        TwoStatePreference blackNightPreference = personalizationSettingsFragment.blackNightPreference;
                        // The black night option is enabled for any resulting mode except 1, read
                        // again after the switch so it reflects the mode now in effect.
                        personalizationSettingsFragment.updatePreferenceState(blackNightPreference, AppPreferences.getNightMode() != 1);
                        BaseActivity activity = personalizationSettingsFragment.getHostActivity();
                        // A host that is null or not a ThemedActivity fails the instanceof test,
                        // and then no refresh happens.
                        themedActivity = activity instanceof ThemedActivity ? (ThemedActivity) activity : null;
                        if (themedActivity != null) {
                            themedActivity.refreshTheme();
                        }
                    }
                }
                return true;
            // Kinds 1 to 4, 7 and the default all do the same theme refresh with no check on the
            // new value.
            case 1:
                BaseActivity activity1 = personalizationSettingsFragment.getHostActivity();
                themedActivity = activity1 instanceof ThemedActivity ? (ThemedActivity) activity1 : null;
                if (themedActivity != null) {
                    themedActivity.refreshTheme();
                }
                return true;
            case 2:
                BaseActivity activity2 = personalizationSettingsFragment.getHostActivity();
                themedActivity = activity2 instanceof ThemedActivity ? (ThemedActivity) activity2 : null;
                if (themedActivity != null) {
                    themedActivity.refreshTheme();
                }
                return true;
            case 3:
                BaseActivity activity3 = personalizationSettingsFragment.getHostActivity();
                themedActivity = activity3 instanceof ThemedActivity ? (ThemedActivity) activity3 : null;
                if (themedActivity != null) {
                    themedActivity.refreshTheme();
                }
                return true;
            case 4:
                BaseActivity activity4 = personalizationSettingsFragment.getHostActivity();
                themedActivity = activity4 instanceof ThemedActivity ? (ThemedActivity) activity4 : null;
                if (themedActivity != null) {
                    themedActivity.refreshTheme();
                }
                return true;
            case 5:
                if (obj instanceof String) {
                    // The value "SYSTEM" maps back to the stored system locale; any other string
                    // is parsed as a language tag, so "fr-CA" becomes French (Canada).
                    LocaleState.currentLocale = "SYSTEM".equals(obj) ? LocaleState.systemLocale : Locale.forLanguageTag((String) obj);
                    BaseActivity activity5 = personalizationSettingsFragment.getHostActivity();
                    themedActivity = activity5 instanceof ThemedActivity ? (ThemedActivity) activity5 : null;
                    if (themedActivity != null) {
                        themedActivity.refreshTheme();
                    }
                }
                return true;
            case 6:
                // Acts only on a Boolean that differs from the current system-colour setting; if
                // system colour is already on and the new value is true, nothing happens.
                if (obj instanceof Boolean && !Boolean.valueOf(UiUtils.useSystemColor()).equals(obj)) {
                    Preference dynamicColorPreference = personalizationSettingsFragment.dynamicColorPreference;
                    // The dynamic colour preference is enabled only while system colour is off, so
                    // turning system colour on disables it.
                    dynamicColorPreference.setEnabled(!((Boolean) obj).booleanValue());
                    BaseActivity activity6 = personalizationSettingsFragment.getHostActivity();
                    themedActivity = activity6 instanceof ThemedActivity ? (ThemedActivity) activity6 : null;
                    if (themedActivity != null) {
                        themedActivity.refreshTheme();
                    }
                }
                return true;
            case 7:
                BaseActivity activity7 = personalizationSettingsFragment.getHostActivity();
                themedActivity = activity7 instanceof ThemedActivity ? (ThemedActivity) activity7 : null;
                if (themedActivity != null) {
                    themedActivity.refreshTheme();
                }
                return true;
            default:
                BaseActivity activity8 = personalizationSettingsFragment.getHostActivity();
                themedActivity = activity8 instanceof ThemedActivity ? (ThemedActivity) activity8 : null;
                if (themedActivity != null) {
                    themedActivity.refreshTheme();
                }
                return true;
        }
    }
}
