package af.shizuku.manager.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.PreferenceFragmentCompat;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import af.shizuku.manager.Launcher;
import af.shizuku.manager.R;
import af.shizuku.manager.StandInDownloadService;
import af.shizuku.manager.home.HomeActivity;
import af.shizuku.manager.server.StandInReleaseServer;
import af.shizuku.manager.settings.AboutSettingsFragment;
import af.shizuku.manager.settings.SettingsActivity;
import app.shizuku.coroutines.SuspendTask;
import dhizuku.AppPreferences;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private static final String NOTES = "## What's new\n- **Faster** start\n\n## 📦 Recent Releases\n- 13.6";
    private static final byte[] APK = "stand-in release apk".getBytes(StandardCharsets.UTF_8);

    private StandInReleaseServer server;
    private StandInDownloadService downloads;
    private Activity home;

    @After
    public void stop() {
        // the home screen follows the server's state through a static registry: it leaves it here
        if (home != null) app.shizuku.support.ShellResults.unregister(org.robolectric.util.ReflectionHelpers.getField(home, "stateListener"));
        if (server != null) server.stop();
        if (downloads != null) downloads.stop();
    }

    /** The release server serves the version; the settings point the check at it. */
    private void serve(String version) throws Exception {
        server = StandInReleaseServer.start(version, NOTES, APK);
        AppPreferences.preferences.edit().putString("update_check_url", server.releasesUrl())
                .putBoolean("onboarding_seen", true).commit();
    }

    private static AlertDialog dialogTitled(String title) throws InterruptedException {
        AlertDialog[] found = new AlertDialog[1];
        Launcher.waitFor("dialog " + title, () -> {
            Object latest = ShadowDialog.getLatestDialog();
            if (!(latest instanceof AlertDialog) || !((AlertDialog) latest).isShowing()) return false;
            TextView view = ((AlertDialog) latest).findViewById(androidx.appcompat.R.id.alertTitle);
            found[0] = (AlertDialog) latest;
            return view != null && title.equals(view.getText().toString());
        });
        return found[0];
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static Notification notification(int id) {
        Context app = ApplicationProvider.getApplicationContext();
        return Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getNotification(null, id);
    }

    @Test
    public void aNewerReleaseIsOfferedOnHomeDownloadedAndPromptedToInstall() throws Exception {
        serve("13.7");
        AppPreferences.preferences.edit().putBoolean("auto_update_enabled", true).commit();
        downloads = StandInDownloadService.start(ApplicationProvider.getApplicationContext());

        Activity shown = home = Launcher.start();

        assertEquals(HomeActivity.class, shown.getClass());
        AlertDialog offer = dialogTitled("Update available");
        assertTrue(message(offer), message(offer).startsWith("Version 13.7 is available."));
        assertTrue(message(offer), message(offer).contains("- **Faster** start"));
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.waitFor("install prompt", () -> notification(1002) != null);
        Notification ready = notification(1002);
        assertEquals("Update ready", ready.extras.getString(Notification.EXTRA_TITLE));
        Intent install = Shadows.shadowOf(ready.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(shown.getExternalFilesDir("Download"), "update-13.7.apk");
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void aDownloadThatFailsSaysSo() throws Exception {
        serve("13.7");
        AppPreferences.preferences.edit().putBoolean("auto_update_enabled", true).commit();
        downloads = StandInDownloadService.start(ApplicationProvider.getApplicationContext());
        home = Launcher.start();
        AlertDialog offer = dialogTitled("Update available");
        server.stop();
        server = null;

        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Launcher.waitFor("failure notification", () -> notification(1003) != null);
        assertEquals("Download failed", notification(1003).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(null, notification(1002));
    }

    @Test
    public void theChangelogShowsTheReleaseNotesWithoutTheHistory() throws Exception {
        serve("13.7");
        AppPreferences.preferences.edit().putBoolean("auto_update_enabled", true).commit();
        home = Launcher.start();

        dialogTitled("Update available").getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

        AlertDialog changelog = dialogTitled("Release notes");
        assertEquals("What's new\n• Faster start", message(changelog));
    }

    /** Opens About from the settings, then runs its "check for update" task as the row's click does. */
    private static String aboutCheck(String title) throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        SettingsActivity settings = (SettingsActivity) Launcher.follow(new Intent(app, SettingsActivity.class));
        ShadowLooper.idleMainLooper();
        PreferenceFragmentCompat main = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        main.findPreference("nav_about").performClick();
        ShadowLooper.idleMainLooper();
        AboutSettingsFragment about = (AboutSettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(about), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask("stable", about, null, 8));
        return message(dialogTitled(title));
    }

    @Test
    public void aboutsCheckSaysUpToDateForTheSameVersion() throws Exception {
        serve("13.6");
        assertEquals("You have the latest version (13.6).", aboutCheck("Up to date"));
        assertTrue(AppPreferences.preferences.getLong("last_update_check", 0) > 0);
    }

    @Test
    public void aboutsCheckOffersTheFinalReleaseOfTheInstalledCandidate() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "13.6-rc1";
        serve("13.6");
        String offer = aboutCheck("Update available");
        assertTrue(offer, offer.startsWith("Version 13.6 is available."));
    }

    @Test
    public void aboutsCheckSaysItFailedWhenTheServerIsStopped() throws Exception {
        serve("13.7");
        server.stop();
        server = null;
        assertEquals("Could not reach the release server. Try again later.", aboutCheck("Update check failed"));
        assertTrue(AppPreferences.preferences.getBoolean("last_update_check_failed", false));
    }
}
