package af.shizuku.manager.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import af.shizuku.manager.Launcher;
import af.shizuku.manager.R;
import af.shizuku.manager.service.AdbProxyService;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.dispatch2.SettingItem;
import app.dispatch2.SettingsIndex;
import app.dispatch2.SettingsSearchAction;
import dhizuku.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    private static SettingsActivity open() {
        SettingsIndex.items = null;
        return SettingsScreens.open();
    }


    private static void assertShows(SettingsActivity activity, String... texts) {
        List<String> text = Launcher.screenText(activity);
        for (String t : texts) assertTrue(t + " in " + text, text.contains(t));
    }

    private static AlertDialog latestDialog() {
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void eachPageOpensFromTheListAndShowsItsPreferences() {
        SettingsActivity activity = open();
        assertShows(activity, "Personalization", "Root integration");
        PreferenceFragmentCompat main = (PreferenceFragmentCompat) SettingsScreens.shown(activity);
        assertEquals("App management", main.findPreference("nav_app_management").getTitle().toString());
        assertEquals("Shizuku+ features", main.findPreference("nav_shizuku_plus").getTitle().toString());
        assertEquals("About", main.findPreference("nav_about").getTitle().toString());

        assertTrue(SettingsScreens.openPage(activity, "nav_about") instanceof AboutSettingsFragment);
        assertShows(activity, "Automatic updates", "Install updates automatically");
        assertEquals("About", activity.toolbarTitle.getValue());
        activity.getSupportFragmentManager().popBackStackImmediate();

        assertTrue(SettingsScreens.openPage(activity, "nav_ui") instanceof PersonalizationSettingsFragment);
        assertShows(activity, "Dark theme", "Black dark theme", "Use system colors");
        assertNotNull(((PersonalizationSettingsFragment) SettingsScreens.shown(activity)).findPreference("custom_accent"));
        activity.getSupportFragmentManager().popBackStackImmediate();

        assertTrue(SettingsScreens.openPage(activity, "nav_root_integration") instanceof RootIntegrationSettingsFragment);
        assertShows(activity, "Force start wireless debugging", "su bridge", "Local command proxy");
        activity.getSupportFragmentManager().popBackStackImmediate();

        assertTrue(SettingsScreens.openPage(activity, "nav_app_management") instanceof AppManagementSettingsFragment);
        assertShows(activity, "Pithus API key", "VirusTotal API key", "Not set");
        activity.getSupportFragmentManager().popBackStackImmediate();

        assertTrue(SettingsScreens.openPage(activity, "nav_shizuku_plus") instanceof ShizukuPlusSettingsFragment);
        assertShows(activity, "AI Core+");
    }

    @Test
    public void searchFindsTheNewPagesSettings() {
        SettingsActivity activity = open();
        new SettingsSearchAction(activity, 1).invoke("proxy");
        List<SettingItem> results = activity.searchResults.getValue();
        assertEquals(1, results.size());
        assertEquals("adb_proxy_enabled", results.get(0).getKey());
        new SettingsSearchAction(activity, 0).invoke(results.get(0));
        assertTrue(SettingsScreens.shown(activity) instanceof RootIntegrationSettingsFragment);
    }

    @Test
    public void turningAutoUpdateOffClearsAutoInstall() {
        AppPreferences.preferences.edit().putBoolean("auto_update_enabled", true).putBoolean("auto_install_enabled", true).commit();
        SettingsActivity activity = open();
        AboutSettingsFragment about = (AboutSettingsFragment) SettingsScreens.openPage(activity, "nav_about");
        SwitchPreferenceCompat autoUpdate = about.findPreference("auto_update_enabled");
        SwitchPreferenceCompat autoInstall = about.findPreference("auto_install_enabled");
        assertTrue(autoUpdate.isChecked());
        assertTrue(autoInstall.isChecked());
        autoUpdate.performClick();
        assertFalse(autoUpdate.isChecked());
        assertFalse(autoInstall.isChecked());
        assertFalse(AppPreferences.preferences.getBoolean("auto_update_enabled", true));
        assertFalse(AppPreferences.preferences.getBoolean("auto_install_enabled", true));
    }

    @Test
    public void autoInstallAsksForTheInstallPermissionFirst() {
        SettingsActivity activity = open();
        AboutSettingsFragment about = (AboutSettingsFragment) SettingsScreens.openPage(activity, "nav_about");
        SwitchPreferenceCompat autoInstall = about.findPreference("auto_install_enabled");
        Shadows.shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
        autoInstall.performClick();
        Intent asked = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", asked.getAction());
        assertEquals("package:" + activity.getPackageName(), asked.getDataString());
        assertFalse(autoInstall.isChecked());
        // granted: the switch turns on and is stored
        Shadows.shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        autoInstall.performClick();
        assertTrue(autoInstall.isChecked());
        assertTrue(AppPreferences.preferences.getBoolean("auto_install_enabled", false));
    }

    @Test
    public void choosingNightModeStoresItAndRecreates() {
        SettingsActivity activity = open();
        PersonalizationSettingsFragment page = (PersonalizationSettingsFragment) SettingsScreens.openPage(activity, "nav_ui");
        ListPreference nightMode = page.findPreference("night_mode");
        assertTrue(page.blackNightPreference.isEnabled());
        assertTrue(nightMode.callChangeListener("1"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppPreferences.getNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // black night is offered only while night mode can be on
        assertFalse(page.blackNightPreference.isEnabled());
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isDestroyed());
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void systemColorsDisableTheAccentAndRecreate() {
        SettingsActivity activity = open();
        PersonalizationSettingsFragment page = (PersonalizationSettingsFragment) SettingsScreens.openPage(activity, "nav_ui");
        SwitchPreferenceCompat dynamicColor = page.findPreference("dynamic_color");
        assertTrue(page.dynamicColorPreference.isEnabled());
        dynamicColor.performClick();
        assertTrue(AppPreferences.preferences.getBoolean("dynamic_color", false));
        assertFalse(page.dynamicColorPreference.isEnabled());
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void turningTheAdbProxyOnStartsTheService() {
        SettingsActivity activity = open();
        RootIntegrationSettingsFragment page = (RootIntegrationSettingsFragment) SettingsScreens.openPage(activity, "nav_root_integration");
        SwitchPreferenceCompat proxy = page.findPreference("adb_proxy_enabled");
        proxy.performClick();
        assertTrue(AppPreferences.preferences.getBoolean("adb_proxy_enabled", false));
        Intent started = Shadows.shadowOf(activity).getNextStartedService();
        assertEquals(AdbProxyService.class.getName(), started.getComponent().getClassName());
        proxy.performClick();
        Intent stopped = Shadows.shadowOf(activity).getNextStoppedService();
        assertEquals(AdbProxyService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void enteringAnApiKeyStoresAndShowsIt() {
        SettingsActivity activity = open();
        AppManagementSettingsFragment page = (AppManagementSettingsFragment) SettingsScreens.openPage(activity, "nav_app_management");
        Preference manage = page.findPreference("virustotal_api_key_manage");
        manage.performClick();
        AlertDialog dialog = latestDialog();
        EditText input = findEditText(dialog.getWindow().getDecorView());
        input.setText("vt-key-123");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("vt-key-123", AppPreferences.preferences.getString("virustotal_api_key", null));
        assertEquals("vt-key-123", manage.getSummary().toString());
        assertEquals(null, AppPreferences.preferences.getString("pithus_api_key", null));
    }

    @Test
    public void confirmingTheExperimentalWarningTurnsAiCoreOn() {
        SettingsActivity activity = open();
        ShizukuPlusSettingsFragment page = (ShizukuPlusSettingsFragment) SettingsScreens.openPage(activity, "nav_shizuku_plus");
        SwitchPreferenceCompat aiCore = page.findPreference("ai_core_plus_enabled");
        aiCore.performClick();
        assertFalse(aiCore.isChecked());
        AlertDialog dialog = latestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(aiCore.isChecked());
        assertTrue(AppPreferences.preferences.getBoolean("ai_core_plus_enabled", false));
    }

    private static EditText findEditText(android.view.View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
