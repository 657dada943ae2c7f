package af.shizuku.manager.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyStore;

import dhizuku.AppPreferences;

/** The Shizuku+ page's Backup rows: an encrypted export of the settings, and its restore. */
@RunWith(RobolectricTestRunner.class)
public class SettingsBackupTest {

    /**
     * Taps the row and answers the document picker it opens with the file; the device has a strong
     * biometric, so the key is unlocked through the biometric prompt (when unlock).
     */
    private static void pick(SettingsActivity activity, ShizukuPlusSettingsFragment page, String row, String action, File file, boolean unlock) {
        page.findPreference(row).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowLooper.idleMainLooper();
        if (unlock) {
            assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            ShadowLooper.idleMainLooper();
        }
    }

    private static ShizukuPlusSettingsFragment exportAccent(SettingsActivity activity, File file, boolean unlock) throws Exception {
        ShizukuPlusSettingsFragment page = (ShizukuPlusSettingsFragment) SettingsScreens.openPage(activity, "nav_shizuku_plus");
        AppPreferences.preferences.edit().putString("custom_accent", "VIOLET").commit();
        pick(activity, page, "export_settings", Intent.ACTION_CREATE_DOCUMENT, file, unlock);
        assertEquals("Backup exported successfully", ShadowToast.getTextOfLatestToast());
        String saved = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        assertTrue(saved, saved.contains("\"iv\""));
        assertFalse(saved, saved.contains("VIOLET"));
        AppPreferences.preferences.edit().putString("custom_accent", "BLUE").commit();
        return page;
    }

    @Test
    public void exportThenRestoreBringsTheSettingsBack() throws Exception {
        SettingsActivity activity = SettingsScreens.open();
        File file = new File(activity.getCacheDir(), "backup.json");
        ShizukuPlusSettingsFragment page = exportAccent(activity, file, true);
        pick(activity, page, "import_settings", Intent.ACTION_OPEN_DOCUMENT, file, true);
        assertEquals("Backup restored successfully. Please restart the app.", ShadowToast.getTextOfLatestToast());
        assertEquals("VIOLET", AppPreferences.preferences.getString("custom_accent", null));
    }

    @Test
    public void withoutABiometricTheBackupRunsWithNoPromptUnderItsOwnKey() throws Exception {
        SettingsActivity activity = SettingsScreens.open();
        ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(activity.getSystemService(android.hardware.biometrics.BiometricManager.class))).setCanAuthenticate(false);
        File file = new File(activity.getCacheDir(), "backup.json");
        ShizukuPlusSettingsFragment page = exportAccent(activity, file, false);
        pick(activity, page, "import_settings", Intent.ACTION_OPEN_DOCUMENT, file, false);
        assertEquals("VIOLET", AppPreferences.preferences.getString("custom_accent", null));
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        assertTrue(store.containsAlias("ShizukuPlusBackupKey_no_auth"));
        assertFalse(store.containsAlias("ShizukuPlusBackupKey_v2"));
    }

    @Test
    public void aBackupWhoseKeyIsGoneIsNotRestored() throws Exception {
        SettingsActivity activity = SettingsScreens.open();
        File file = new File(activity.getCacheDir(), "backup.json");
        ShizukuPlusSettingsFragment page = exportAccent(activity, file, true);
        // The app's data was cleared: the key store no longer holds the backup's key.
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        store.deleteEntry("ShizukuPlusBackupKey_v2");
        pick(activity, page, "import_settings", Intent.ACTION_OPEN_DOCUMENT, file, false);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Restore failed: The encryption key for this backup no longer exists"));
        assertEquals("BLUE", AppPreferences.preferences.getString("custom_accent", null));
    }
}
