package af.shizuku.manager.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import app.shizuku.compat.CompatUtils;

/** About's seven taps open the developer options; its crash report (CrashReportClickListener, CrashReportDialogListener). */
@RunWith(RobolectricTestRunner.class)
public class DeveloperOptionsTest {

    @Test
    public void theCrashReportCarriesTheLastCrashToGitHubAndClearsIt() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File log = CompatUtils.getCrashLogFile(app, false);
        Files.write(log.toPath(), "java.lang.IllegalStateException: boom".getBytes());
        SettingsActivity activity = SettingsScreens.open();
        AboutSettingsFragment about = (AboutSettingsFragment) SettingsScreens.openPage(activity, "nav_about");
        Preference version = about.findPreference("version");
        for (int i = 0; i < 7; i++) version.performClick();
        Preference nav = about.findPreference("nav_developer_options");
        assertTrue(nav.isVisible());
        nav.performClick();
        DeveloperOptionsFragment page = (DeveloperOptionsFragment) SettingsScreens.shown(activity);
        Preference report = page.findPreference("manual_report");
        assertEquals("Report the last crash", report.getTitle().toString());
        report.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        String text = app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(text, text.contains("Device: ") && text.endsWith("Last crash:\njava.lang.IllegalStateException: boom"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertTrue(opened.getDataString().startsWith("https://github.com/"));
        assertEquals(text, opened.getData().getQueryParameter("body"));
        assertFalse(log.exists());
    }
}
