package af.shizuku.manager.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.test.core.app.ApplicationProvider;

import com.airbnb.mvrx.Async;
import com.airbnb.mvrx.Success;
import com.airbnb.mvrx.ViewModelStateContainerKt;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import org.robolectric.annotation.GraphicsMode;
import java.util.Set;

import af.shizuku.manager.Launcher;
import af.shizuku.manager.R;
import af.shizuku.manager.settings.SettingsActivity;
import af.shizuku.manager.server.StandInServer;
import dhizuku.AppPreferences;
import model.ServiceStatus;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    @After
    public void stopServer() {
        if (StandInServer.running() != null) StandInServer.running().stopSelf();
    }

    /** The status the home screen's view model holds, once its reload has gone through. */
    private static Async<?> loadedStatus(HomeActivity home) throws InterruptedException {
        Async<?> status = null;
        for (int i = 0; i < 200 && !(status instanceof Success); i++) {
            ShadowLooper.idleMainLooper();
            status = (Async<?>) ViewModelStateContainerKt.withState(home.getViewModel(), state -> ((HomeState) state).getServiceStatus());
            if (!(status instanceof Success)) Thread.sleep(10);
        }
        return status;
    }

    @Test
    public void afterOnboardingTheLauncherLandsOnHomeWithTheStoppedServer() throws InterruptedException {
        AppPreferences.preferences.edit().putBoolean("onboarding_seen", true).commit();

        Activity shown = Launcher.start();

        assertEquals(HomeActivity.class, shown.getClass());
        Async<?> status = loadedStatus((HomeActivity) shown);
        assertTrue(status instanceof Success);
        assertFalse(((ServiceStatus) status.invoke()).running);
    }

    /** The screen's text once the cards have been laid out. */
    private static List<String> shownText(Activity activity) {
        ShadowLooper.idleMainLooper();
        activity.getWindow().getDecorView().measure(0, 0);
        activity.getWindow().getDecorView().layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
        return Launcher.screenText(activity);
    }

    /** Waits until the screen shows text, re-reading it as the view model's state arrives. */
    private static List<String> waitForText(Activity activity, String expected) throws InterruptedException {
        List<String> text = shownText(activity);
        for (int i = 0; i < 200 && !text.contains(expected); i++) {
            Thread.sleep(10);
            text = shownText(activity);
        }
        return text;
    }

    @Test
    public void appManagementCardCountsTheAppsTheServerGranted() throws InterruptedException {
        AppPreferences.preferences.edit().putBoolean("onboarding_seen", true).commit();
        // A client app installed next to the manager.
        PackageInfo client = new PackageInfo();
        client.packageName = "com.example.client";
        client.applicationInfo = new ApplicationInfo();
        client.applicationInfo.packageName = client.packageName;
        client.applicationInfo.uid = 10123;
        Shadows.shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(client);
        Shadows.shadowOf(ApplicationProvider.getApplicationContext().getPackageManager())
                .setPackagesForUid(10123, client.packageName);

        HomeActivity home = (HomeActivity) Launcher.start();
        List<String> stopped = waitForText(home, "Manage apps");
        assertTrue(stopped.toString(), stopped.contains("Manage apps"));
        assertTrue(stopped.toString(), stopped.contains("Shizuku is not running"));

        StandInServer.start(0);
        List<String> running = waitForText(home, "0 apps authorized");
        assertTrue(running.toString(), running.contains("0 apps authorized"));

        StandInServer.running().grantPermission(client.packageName, "af.shizuku.plus.permission.API_V23");
        home.getViewModel().reload();
        List<String> granted = waitForText(home, "1 app authorized");
        assertTrue(granted.toString(), granted.contains("1 app authorized"));
    }

    /** The dialog on top of the activity, once the main looper has shown it. */
    private static AlertDialog shownDialog() {
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void stoppingFromTheMenuAfterConfirmingStopsTheServer() throws InterruptedException {
        AppPreferences.preferences.edit().putBoolean("onboarding_seen", true).commit();
        HomeActivity home = (HomeActivity) Launcher.start();
        StandInServer.start(0);
        List<String> running = waitForText(home, "0 apps authorized");
        assertTrue(running.toString(), running.contains("0 apps authorized"));

        assertTrue(Shadows.shadowOf(home).clickMenuItem(R.id.action_stop));
        AlertDialog prompt = shownDialog();
        assertNotNull(prompt);
        // The prompt alone stops nothing.
        assertNotNull(StandInServer.running());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog hands the click to its listener through the main looper.
        ShadowLooper.idleMainLooper();

        assertNull(StandInServer.running());
        List<String> stopped = waitForText(home, "Shizuku is not running");
        assertTrue(stopped.toString(), stopped.contains("Shizuku is not running"));
    }

    @Test
    public void theStopEntryAsksNothingWhileTheServerIsStopped() throws InterruptedException {
        AppPreferences.preferences.edit().putBoolean("onboarding_seen", true).commit();
        HomeActivity home = (HomeActivity) Launcher.start();
        loadedStatus(home);

        assertTrue(Shadows.shadowOf(home).clickMenuItem(R.id.action_stop));
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void restoreCardsClearsTheHiddenCards() throws InterruptedException {
        AppPreferences.preferences.edit().putBoolean("onboarding_seen", true)
                .putStringSet("hidden_home_cards", Set.of("3")).commit();
        HomeActivity home = (HomeActivity) Launcher.start();
        loadedStatus(home);

        assertTrue(Shadows.shadowOf(home).clickMenuItem(R.id.action_restore_cards));
        ShadowLooper.idleMainLooper();
        assertTrue(AppPreferences.getHiddenCards().isEmpty());
    }

    @Test
    public void settingsEntryOpensTheSettings() throws InterruptedException {
        AppPreferences.preferences.edit().putBoolean("onboarding_seen", true).commit();
        HomeActivity home = (HomeActivity) Launcher.start();

        assertTrue(Shadows.shadowOf(home).clickMenuItem(R.id.action_settings));
        assertEquals(SettingsActivity.class.getName(),
                Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The header's four actions at the default 320 dp width: each whole on the screen, no word broken. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHeadersActionsFitTheDefaultWidth() {
        AppPreferences.preferences.edit().putBoolean("onboarding_seen", true).commit();
        HomeActivity home = (HomeActivity) Launcher.start();
        ViewRootForTest root = composeRoot(home.getWindow().getDecorView());
        for (String label : List.of("Stop", "Settings", "Shizuku+ features", "Restore cards")) {
            SemanticsNode node = withText(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), label);
            assertNotNull(label, node);
            List<TextLayoutResult> layout = new ArrayList<>();
            node.getConfig().get(SemanticsActions.INSTANCE.getGetTextLayoutResult()).getAction().invoke(layout);
            assertTrue(label, layout.get(0).getLineCount() <= label.split(" ").length);
            assertTrue(label, node.getBoundsInRoot().getRight() <= root.getView().getWidth());
        }
    }

    private static ViewRootForTest composeRoot(android.view.View view) {
        if (view instanceof ViewRootForTest) return (ViewRootForTest) view;
        if (!(view instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            ViewRootForTest found = composeRoot(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static SemanticsNode withText(SemanticsNode node, String text) {
        List<AnnotatedString> shown = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (shown != null && shown.size() == 1 && text.equals(shown.get(0).getText())) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = withText(child, text);
            if (found != null) return found;
        }
        return null;
    }
}
