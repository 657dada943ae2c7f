package af.shizuku.manager.settings;

import static org.junit.Assert.assertEquals;

import af.shizuku.manager.Launcher;
import af.shizuku.manager.R;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The Behavior page's TCP port summary comes from SettingsPreferenceListener. */
@RunWith(RobolectricTestRunner.class)
public class TcpPortSummaryTest {

    private static Fragment shown(SettingsActivity activity) {
        ShadowLooper.idleMainLooper();
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void emptyPortShowsTheDefaultPort() {
        Context app = ApplicationProvider.getApplicationContext();
        SettingsActivity activity = (SettingsActivity) Launcher.follow(new Intent(app, SettingsActivity.class));
        ((PreferenceFragmentCompat) shown(activity)).findPreference("nav_behavior").performClick();
        BehaviorSettingsFragment page = (BehaviorSettingsFragment) shown(activity);
        EditTextPreference port = page.findPreference("tcp_port");

        port.setText("");
        assertEquals("5555", port.getSummary().toString());
        port.setText("4000");
        assertEquals("4000", port.getSummary().toString());
    }
}
