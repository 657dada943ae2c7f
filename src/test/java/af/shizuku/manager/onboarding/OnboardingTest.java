package af.shizuku.manager.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import af.shizuku.manager.Launcher;
import af.shizuku.manager.MainActivity;
import af.shizuku.manager.R;

import af.shizuku.manager.server.StandInServer;
import app.shizuku.support.ServiceState;
import app.shizuku.support.ShellResults;

import dhizuku.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Before
    public void serverStopped() {
        if (StandInServer.running() != null) StandInServer.running().stopSelf();
        ShadowLooper.idleMainLooper();
        ShellResults.current.set(ServiceState.STOPPED);
    }

    private static OnboardingActivity start() {
        Activity shown = Launcher.start();
        assertEquals(OnboardingActivity.class, shown.getClass());
        return (OnboardingActivity) shown;
    }

    private static ViewPager2 pager(Activity activity) {
        return activity.findViewById(R.id.pager);
    }

    private static void assertFinishedToMain(OnboardingActivity activity) {
        assertTrue(activity.isFinishing());
        assertTrue(AppPreferences.preferences.getBoolean("onboarding_seen", false));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstRunShowsTheWelcomePage() {
        OnboardingActivity activity = start();
        assertEquals(0, pager(activity).getCurrentItem());
        assertTrue(Launcher.screenText(activity).contains(activity.getString(R.string.onboarding_welcome_title)));
    }

    @Test
    public void nextGoesToTheFollowingPage() {
        OnboardingActivity activity = start();
        activity.findViewById(R.id.btn_next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager(activity).getCurrentItem());
    }

    @Test
    public void skipFinishesToMain() {
        OnboardingActivity activity = start();
        activity.findViewById(R.id.btn_skip).performClick();
        assertFinishedToMain(activity);
    }

    @Test
    public void nextOnTheLastPageFinishesToMain() {
        OnboardingActivity activity = start();
        pager(activity).setCurrentItem(4, false);
        ShadowLooper.idleMainLooper();
        assertTrue(Launcher.screenText(activity).contains(activity.getString(R.string.onboarding_get_started)));
        activity.findViewById(R.id.btn_next).performClick();
        assertFinishedToMain(activity);
    }

    /** The setup page, shown. */
    private static OnboardingActivity setupPage() {
        OnboardingActivity activity = start();
        pager(activity).setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void startWithRootRunsTheServerAndThePageMovesOn() throws Exception {
        OnboardingActivity activity = setupPage();
        // View command's Copy says so, with the whole command left to the clipboard
        activity.findViewById(R.id.btn_adb_command).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btn_root_start).performClick();
        Intent starter = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(starter.getBooleanExtra("af.shizuku.manager.extra.IS_ROOT", false));
        Activity starterActivity = Launcher.follow(starter);
        Launcher.waitFor("the server", () -> StandInServer.running() != null);
        // the starter's output ends here, not in the next test
        Launcher.waitFor("the starter's end", starterActivity::isFinishing);
        ShadowLooper.idleMainLooper();
        // the page stays until the 1.8 s delay has passed
        assertEquals(1, pager(activity).getCurrentItem());
        ShadowLooper.idleMainLooper(1800, TimeUnit.MILLISECONDS);
        assertEquals(2, pager(activity).getCurrentItem());
    }

    @Test
    public void rootStartWorksWhereWirelessAdbIsMissing() {
        // Android 10, with the other server app installed: the root card shows, the wireless card doesn't
        android.content.pm.PackageInfo other = new android.content.pm.PackageInfo();
        other.packageName = "moe.shizuku.privileged.api";
        Shadows.shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(other);
        ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 29);
        OnboardingActivity activity;
        try {
            activity = setupPage();
        } finally {
            ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 35);
        }
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.card_wadb).getVisibility());
        activity.findViewById(R.id.btn_root_start).performClick();
        Intent starter = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(starter.getBooleanExtra("af.shizuku.manager.extra.IS_ROOT", false));
    }

    @Test
    public void wirelessStartFindsTheConnectPortAndRunsTheServerAsAdb() throws Exception {
        adbd.StandInAdbd adbd = new adbd.StandInAdbd();
        try {
            mdns.StandInMdns.announce("adb-standin", "_adb-tls-connect._tcp", adbd.port());
            android.provider.Settings.Global.putInt(androidx.test.core.app.ApplicationProvider.getApplicationContext().getContentResolver(),
                    android.provider.Settings.Global.ADB_ENABLED, 1);
            OnboardingActivity activity = setupPage();
            activity.findViewById(R.id.btn_wadb_start).performClick();
            Intent[] starter = new Intent[1];
            Launcher.waitFor("the starter", () -> (starter[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
            assertEquals(adbd.port(), starter[0].getIntExtra("af.shizuku.manager.extra.PORT", -1));
            Activity starterActivity = Launcher.follow(starter[0]);
            Launcher.waitFor("the server", () -> StandInServer.running() != null);
            Launcher.waitFor("the starter's end", starterActivity::isFinishing);
            assertEquals(2000, StandInServer.running().uid);
        } finally {
            adbd.close();
        }
    }
}
