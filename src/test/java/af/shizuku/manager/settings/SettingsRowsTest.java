package af.shizuku.manager.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import dhizuku.AppPreferences;

/** The About, Personalisation and Behaviour rows that MultiModeHandler serves. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRowsTest {

    private static void confirm() {
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void upGoesBackToThePagesThenLeavesTheSettings() {
        SettingsActivity activity = SettingsScreens.open();
        SettingsScreens.openPage(activity, "nav_about");
        assertTrue(activity.onSupportNavigateUp());
        assertTrue(SettingsScreens.shown(activity) instanceof SettingsActivity.MainFragment);
        assertFalse(activity.isFinishing());
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sevenTapsOnTheVersionRevealTheDeveloperOptions() {
        SettingsActivity activity = SettingsScreens.open();
        AboutSettingsFragment about = (AboutSettingsFragment) SettingsScreens.openPage(activity, "nav_about");
        Preference version = about.findPreference("version");
        assertEquals("13.6", String.valueOf(version.getSummary()));
        for (int i = 0; i < 3; i++) version.performClick();
        assertEquals("4 more taps to show the developer options", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) version.performClick();
        assertFalse(AppPreferences.isDeveloperOptionsEnabled());
        version.performClick();
        assertTrue(AppPreferences.isDeveloperOptionsEnabled());
        assertEquals("Developer options are shown", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateChannelDevIsKeptOnlyAfterTheWarning() {
        SettingsActivity activity = SettingsScreens.open();
        AboutSettingsFragment about = (AboutSettingsFragment) SettingsScreens.openPage(activity, "nav_about");
        ListPreference channel = about.findPreference("update_channel");
        assertFalse(channel.callChangeListener("dev"));
        assertEquals(null, AppPreferences.preferences.getString("update_channel", null));
        confirm();
        assertEquals("dev", AppPreferences.preferences.getString("update_channel", null));
        assertEquals("dev", channel.getValue());
        assertTrue(channel.callChangeListener("stable"));
        assertEquals("stable", AppPreferences.preferences.getString("update_channel", null));
    }

    @Test
    public void accentIsStoredAndTheScreenRecreates() {
        SettingsActivity activity = SettingsScreens.open();
        PersonalizationSettingsFragment page = (PersonalizationSettingsFragment) SettingsScreens.openPage(activity, "nav_ui");
        ListPreference accent = page.findPreference("custom_accent");
        assertTrue(accent.callChangeListener("VIOLET"));
        assertEquals("VIOLET", AppPreferences.preferences.getString("custom_accent", null));
        assertEquals("Violet", accent.getSummary().toString());
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void stealthModeTurnsTheLauncherIconOffAndOn() {
        SettingsActivity activity = SettingsScreens.open();
        BehaviorSettingsFragment page = (BehaviorSettingsFragment) SettingsScreens.openPage(activity, "nav_behavior");
        TwoStatePreference stealth = page.findPreference("stealth_mode");
        ComponentName icon = new ComponentName(activity, "af.shizuku.manager.LauncherAlias");
        PackageManager pm = activity.getPackageManager();
        assertFalse(stealth.callChangeListener(true));
        confirm();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(icon));
        assertTrue(AppPreferences.preferences.getBoolean("stealth_mode", false));
        assertTrue(stealth.isChecked());
        assertTrue(stealth.callChangeListener(false));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(icon));
        assertFalse(AppPreferences.preferences.getBoolean("stealth_mode", true));
    }

    @Test
    public void tcpModeIsStoredAndOpensThePortRow() {
        SettingsActivity activity = SettingsScreens.open();
        BehaviorSettingsFragment page = (BehaviorSettingsFragment) SettingsScreens.openPage(activity, "nav_behavior");
        TwoStatePreference tcp = page.findPreference("tcp_mode");
        Preference port = page.findPreference("tcp_port");
        assertFalse(port.isEnabled());
        // The listener applies the change itself (the service is not running: no restart warning).
        assertFalse(tcp.callChangeListener(true));
        assertTrue(AppPreferences.isTcpMode());
        assertTrue(tcp.isChecked());
        assertTrue(port.isEnabled());
        assertFalse(tcp.callChangeListener(false));
        assertFalse(AppPreferences.isTcpMode());
        assertFalse(port.isEnabled());
    }

    @Test
    public void otaFlashingIsStoredOnlyAfterItsWarning() {
        SettingsActivity activity = SettingsScreens.open();
        RootIntegrationSettingsFragment page = (RootIntegrationSettingsFragment) SettingsScreens.openPage(activity, "nav_root_integration");
        TwoStatePreference ota = page.findPreference("bootloader_flash_ota_enabled");
        android.content.SharedPreferences prefs = page.getPreferenceManager().getSharedPreferences();
        assertFalse(ota.callChangeListener(true));
        assertFalse(prefs.getBoolean("bootloader_flash_ota_enabled", false));
        confirm();
        assertTrue(prefs.getBoolean("bootloader_flash_ota_enabled", false));
        assertTrue(ota.isChecked());
        assertTrue(ota.callChangeListener(false));
        assertFalse(prefs.getBoolean("bootloader_flash_ota_enabled", true));
    }

    @Test
    public void licencesOpenTheirPageAndTheUpdateCheckRunsFromAbout() throws Exception {
        SettingsActivity activity = SettingsScreens.open();
        AboutSettingsFragment about = (AboutSettingsFragment) SettingsScreens.openPage(activity, "nav_about");
        about.findPreference("open_source_licenses").performClick();
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString().endsWith("OPEN_SOURCE_LICENSES.md"));

        android.app.Dialog before = ShadowDialog.getLatestDialog();
        about.findPreference("check_for_update").performClick();
        assertEquals(activity.getString(af.shizuku.manager.R.string.update_checking), ShadowToast.getTextOfLatestToast());
        af.shizuku.manager.Launcher.waitFor("the check's answer", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tcpPortRefusesZeroAnd70000AndKeeps5555() {
        SettingsActivity activity = SettingsScreens.open();
        BehaviorSettingsFragment page = (BehaviorSettingsFragment) SettingsScreens.openPage(activity, "nav_behavior");
        androidx.preference.EditTextPreference port = page.findPreference("tcp_port");
        port.callChangeListener("6000");
        assertEquals("6000", AppPreferences.preferences.getString("tcp_port", null));
        assertFalse(port.callChangeListener("0"));
        assertFalse(port.callChangeListener("70000"));
        assertEquals("6000", AppPreferences.preferences.getString("tcp_port", null));
        port.callChangeListener("5555");
        assertEquals("5555", AppPreferences.preferences.getString("tcp_port", null));
        assertEquals("5555", port.getText());
        assertEquals(5555, AppPreferences.getTcpPort());
    }
}
