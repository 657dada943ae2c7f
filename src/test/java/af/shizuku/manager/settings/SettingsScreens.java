package af.shizuku.manager.settings;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.test.core.app.ApplicationProvider;

import org.robolectric.shadows.ShadowLooper;

import af.shizuku.manager.Launcher;
import af.shizuku.manager.R;

/** Opens the settings screen and its pages as a user does, for the settings tests. */
final class SettingsScreens {

    private SettingsScreens() {}

    static SettingsActivity open() {
        Context app = ApplicationProvider.getApplicationContext();
        return (SettingsActivity) Launcher.follow(new Intent(app, SettingsActivity.class));
    }

    static Fragment shown(SettingsActivity activity) {
        ShadowLooper.idleMainLooper();
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Opens the page named by the root list's preference, as a click on it does. */
    static Fragment openPage(SettingsActivity activity, String navKey) {
        PreferenceFragmentCompat main = (PreferenceFragmentCompat) shown(activity);
        Preference nav = main.findPreference(navKey);
        assertNotNull(navKey, nav);
        nav.performClick();
        return shown(activity);
    }
}
