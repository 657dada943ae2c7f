package af.shizuku.manager.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import af.shizuku.manager.Launcher;
import af.shizuku.manager.R;
import af.shizuku.manager.receiver.BootCompleteReceiver;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.dispatch2.SettingItem;
import app.dispatch2.SettingsSearchAction;
import app.dispatch2.StartOnBootAction;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {



    @Test
    public void settingsListsItsPages() {
        SettingsActivity activity = SettingsScreens.open();
        assertTrue(SettingsScreens.shown(activity) instanceof SettingsActivity.MainFragment);
        List<String> text = Launcher.screenText(activity);
        assertTrue(text.toString(), text.contains("Settings"));
        assertTrue(text.toString(), text.contains("Behavior"));
        assertTrue(text.toString(), text.contains("Advanced"));
    }

    @Test
    public void behaviorPageShowsItsPreferences() {
        SettingsActivity activity = SettingsScreens.open();
        Fragment page = SettingsScreens.openPage(activity, "nav_behavior");
        assertTrue(page instanceof BehaviorSettingsFragment);
        BehaviorSettingsFragment behavior = (BehaviorSettingsFragment) page;
        assertNotNull(behavior.tcpModePreference);
        assertNotNull(behavior.findPreference("start_on_boot"));
        assertNotNull(behavior.findPreference("tcp_port"));
        List<String> text = Launcher.screenText(activity);
        assertTrue(text.toString(), text.contains("Start on boot"));
        assertTrue(text.toString(), text.contains("TCP mode"));
        // the port's row is below the screen's fold
        assertEquals("TCP port", behavior.findPreference("tcp_port").getTitle().toString());
        assertEquals("Behavior", activity.toolbarTitle.getValue());
    }

    @Test
    public void advancedPageShowsItsPreferences() {
        SettingsActivity activity = SettingsScreens.open();
        Fragment page = SettingsScreens.openPage(activity, "nav_advanced");
        assertTrue(page instanceof AdvancedSettingsFragment);
        List<String> text = Launcher.screenText(activity);
        assertTrue(text.toString(), text.contains("Update app database"));
        // the last row is below the screen's fold
        assertEquals("Reset ADB keys", ((AdvancedSettingsFragment) page).findPreference("reset_adb_keys").getTitle().toString());
    }

    @Test
    public void restartWarningKeys() {
        assertTrue(BaseSettingsFragment.isRestartRequired("custom_api_enabled", null));
        assertTrue(BaseSettingsFragment.isRestartRequired("dhizuku_mode", Boolean.FALSE));
        // the server is not running in the test: TCP is not active
        assertTrue(BaseSettingsFragment.isRestartRequired("tcp_mode", Boolean.TRUE));
        assertFalse(BaseSettingsFragment.isRestartRequired("tcp_mode", Boolean.FALSE));
        assertFalse(BaseSettingsFragment.isRestartRequired("tcp_port", 4000));
        assertFalse(BaseSettingsFragment.isRestartRequired("start_on_boot", Boolean.TRUE));
    }

    @Test
    public void startOnBootEnablesTheBootReceiver() {
        SettingsActivity activity = SettingsScreens.open();
        BehaviorSettingsFragment behavior = (BehaviorSettingsFragment) SettingsScreens.openPage(activity, "nav_behavior");
        SwitchPreferenceCompat pref = behavior.findPreference("start_on_boot");
        assertFalse(pref.isChecked());
        new StartOnBootAction(activity, Boolean.TRUE, pref, 0).invoke(Boolean.TRUE);
        ComponentName receiver = new ComponentName(activity, BootCompleteReceiver.class);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                activity.getPackageManager().getComponentEnabledSetting(receiver));
        assertTrue(pref.isChecked());
    }

    @Test
    public void searchFindsASettingAndOpensItsPage() {
        SettingsActivity activity = SettingsScreens.open();
        new SettingsSearchAction(activity, 1).invoke(" TCP ");
        List<SettingItem> results = activity.searchResults.getValue();
        assertEquals(3, results.size());
        assertEquals("TCP mode", results.get(0).getTitle());
        assertEquals("on_device_adb_tcp", results.get(2).getKey());
        SettingItem port = results.get(1);
        assertEquals("tcp_port", port.getKey());
        assertEquals("Network", port.getCategory());
        new SettingsSearchAction(activity, 0).invoke(port);
        Fragment page = SettingsScreens.shown(activity);
        assertTrue(page instanceof BehaviorSettingsFragment);
        // the page scrolled to the setting once and dropped the one-shot key
        assertEquals(null, page.getArguments().getString("highlight_key"));
        assertEquals("Behavior", activity.toolbarTitle.getValue());
        new SettingsSearchAction(activity, 1).invoke("  ");
        assertTrue(activity.searchResults.getValue().isEmpty());
    }

    @Test
    public void secureSettingsDialogCopiesTheGrantCommand() {
        SettingsActivity activity = SettingsScreens.open();
        BehaviorSettingsFragment behavior = (BehaviorSettingsFragment) SettingsScreens.openPage(activity, "nav_behavior");
        Boolean[] answer = new Boolean[1];
        behavior.ensureSecureSettingsPermission(granted -> { answer[0] = (Boolean) granted; return null; }, true);
        assertEquals(Boolean.FALSE, answer[0]);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("adb shell pm grant " + activity.getPackageName() + " android.permission.WRITE_SECURE_SETTINGS",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void startOnBootAsksForTheBatteryExemption() {
        SettingsActivity activity = SettingsScreens.open();
        BehaviorSettingsFragment behavior = (BehaviorSettingsFragment) SettingsScreens.openPage(activity, "nav_behavior");
        SwitchPreferenceCompat pref = behavior.findPreference("start_on_boot");
        behavior.ensureBatteryOptimizationDisabled(new StartOnBootAction(activity, Boolean.TRUE, pref, 0), true);
        ShadowLooper.idleMainLooper();
        Intent asked = Shadows.shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.getAction());
        // the user allows it
        Shadows.shadowOf(activity.getSystemService(PowerManager.class))
                .setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        Shadows.shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertTrue(pref.isChecked());
        assertTrue(dhizuku.AppPreferences.isStartOnBootEnabled(activity));
    }

    @Test
    public void restartWarningWhileTheServiceRuns() {
        SettingsActivity activity = SettingsScreens.open();
        BehaviorSettingsFragment behavior = (BehaviorSettingsFragment) SettingsScreens.openPage(activity, "nav_behavior");
        int[] applied = new int[1];
        // not running: applied at once
        behavior.applySettingChange("tcp_mode", Boolean.TRUE, () -> { applied[0]++; return null; });
        assertEquals(1, applied[0]);
        app.shizuku.support.ShellResults.setState(app.shizuku.support.ServiceState.RUNNING);
        try {
            behavior.applySettingChange("tcp_mode", Boolean.TRUE, () -> { applied[0]++; return null; });
            assertEquals(1, applied[0]);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            String message = ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
            assertTrue(message, message.contains("restarted") && message.contains("Wireless debugging"));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(2, applied[0]);
            assertFalse(behavior.dialogs.contains(dialog));
        } finally {
            app.shizuku.support.ShellResults.setState(app.shizuku.support.ServiceState.STOPPED);
        }
    }
}
