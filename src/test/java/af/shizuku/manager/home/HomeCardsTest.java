package af.shizuku.manager.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import af.shizuku.manager.Launcher;
import af.shizuku.manager.R;
import af.shizuku.manager.server.StandInServer;
import af.shizuku.manager.starter.StarterActivity;
import app.shizuku.support.CryptoUtils;
import com.topjohnwu.superuser.internal.Utils;
import dhizuku.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {

    @Before
    @After
    public void stopServer() {
        if (StandInServer.running() != null) StandInServer.running().stopSelf();
    }

    private static HomeActivity home() {
        AppPreferences.preferences.edit().putBoolean("onboarding_seen", true).commit();
        return (HomeActivity) Launcher.start();
    }

    /** The screen's text once the cards are laid out, waiting until it holds the expected line. */
    private static List<String> waitForText(Activity activity, String expected) throws InterruptedException {
        List<String> text = null;
        for (int i = 0; i < 300 && (text == null || !text.contains(expected)); i++) {
            if (text != null) Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            activity.getWindow().getDecorView().measure(0, 0);
            activity.getWindow().getDecorView().layout(0, 0, 1080, 4000);
            ShadowLooper.idleMainLooper();
            text = Launcher.screenText(activity);
        }
        assertTrue(text.toString(), text.contains(expected));
        return text;
    }

    private static void click(Activity activity, String text) {
        View view = Launcher.withText(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startWithRootFromItsCardThenTheStatusCardSaysRunningAsRootAndOpensTheHub() throws InterruptedException {
        HomeActivity home = home();
        waitForText(home, "Start Shizuku with root or over ADB to use it.");
        waitForText(home, "Start (for rooted devices)");

        click(home, "Start");
        Intent starter = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(StarterActivity.class.getName(), starter.getComponent().getClassName());
        assertTrue(starter.getBooleanExtra(StarterActivity.EXTRA_IS_ROOT, false));
        Launcher.follow(starter);
        Launcher.waitFor("the server", () -> StandInServer.running() != null);

        // Back home (the start's shared-element exit leaves the first screen hidden here).
        home = (HomeActivity) Launcher.start();
        waitForText(home, "Shizuku is running");
        waitForText(home, "Version 13.6, root");

        click(home, "System hub");
        Intent hub = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(SystemHubActivity.class.getName(), hub.getComponent().getClassName());
        Activity shown = Launcher.follow(hub);
        assertEquals(SystemHubActivity.class, shown.getClass());
    }

    @Test
    public void aServerAnOlderBuildStartedOffersARestartThatStartsItAgain() throws InterruptedException {
        // The server was first seen running by an older build of the app, which has been updated since.
        AppPreferences.preferences.edit().putInt("server_started_build", 2100).commit();
        HomeActivity home = home();
        StandInServer.start(0);
        HomeActivity shown = home;
        Launcher.waitFor("the snackbar", () -> Launcher.withText(shown.getWindow().getDecorView(),
                "The server was started by an older version of this app. Restart it to use this version.") != null);

        click(home, "Restart");
        Intent starter = Shadows.shadowOf(home).getNextStartedActivity();
        assertTrue(starter.getBooleanExtra(StarterActivity.EXTRA_IS_ROOT, false));
        rikka.shizuku.server.ShizukuService old = StandInServer.running();
        Launcher.follow(starter);
        Launcher.waitFor("the new server", () -> StandInServer.running() != null && StandInServer.running() != old);
        // The new server is this build's.
        Launcher.waitFor("its build", () -> AppPreferences.preferences.getInt("server_started_build", 0) == 2206);
    }

    @Test
    public void aServerStartedOverAdbShowsTheAdbUser() throws InterruptedException {
        HomeActivity home = home();
        StandInServer.start(2000);
        home.getViewModel().reload();
        waitForText(home, "Version 13.6, adb");
    }

    @Test
    public void theIncompatibleServerCardRestartsThroughTheRootShell() throws InterruptedException {
        PackageInfo original = new PackageInfo();
        original.packageName = "moe.shizuku.privileged.api";
        original.applicationInfo = new ApplicationInfo();
        original.applicationInfo.packageName = original.packageName;
        Shadows.shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(original);
        // The app has been granted root.
        Utils.currentRootState = 2;
        HomeActivity home = home();
        waitForText(home, "Incompatible Server Detected");

        View fix = Launcher.withText(home.getWindow().getDecorView(), "Fix Conflict");
        fix.performClick();
        assertTrue(!fix.isEnabled());
        // The root shell ran the restart and handed the button back.
        Launcher.waitFor("the restart", fix::isEnabled);
        // The start, run detached a second later, starts this app's server and the card goes.
        Launcher.waitFor("the server", () -> StandInServer.running() != null);
        assertEquals(0, StandInServer.running().uid);
        Launcher.waitFor("the card to go", () -> Launcher.find(home, "Incompatible Server Detected") == null);
    }

    @Test
    public void theCompanionCardsInstallSaysHowItWentAndGivesTheButtonBack() throws InterruptedException {
        AppPreferences.preferences.edit().putStringSet("hidden_home_cards", java.util.Set.of("1", "2", "3", "6")).commit();
        HomeActivity home = home();
        waitForText(home, "Compatibility app");
        View install = Launcher.withText(home.getWindow().getDecorView(), "Install");
        install.performClick();
        // This build carries no compatibility APK, so the install fails.
        Launcher.waitFor("the result", () -> "The compatibility app could not be installed".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        waitForText(home, "Install");
    }

    @Test
    public void theAutomationSheetShowsTheEncryptedTokenAndCopiesIt() throws InterruptedException {
        // The start cards above it are hidden, so the card is on the screen.
        AppPreferences.preferences.edit().putStringSet("hidden_home_cards", java.util.Set.of("1", "2", "3", "5")).commit();
        HomeActivity home = home();
        waitForText(home, "View intents");
        click(home, "View intents");

        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        TextInputEditText extras = sheet.findViewById(R.id.extrasEditText);
        String auth = extras.getText().toString();
        assertTrue(auth, auth.startsWith("auth:"));
        assertEquals(AppPreferences.getToken(), CryptoUtils.decrypt(auth.substring(5)));

        TextInputLayout layout = sheet.findViewById(R.id.extrasLayout);
        layout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(auth, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
