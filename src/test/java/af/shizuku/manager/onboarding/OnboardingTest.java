package af.shizuku.manager.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Before
    public void serverStopped() {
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

    @Test
    public void setupPageMovesOnAfterTheServerRuns() {
        OnboardingActivity activity = start();
        pager(activity).setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        StandInServer.start(2000);
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(1799, TimeUnit.MILLISECONDS);
        assertEquals(1, pager(activity).getCurrentItem());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(2, pager(activity).getCurrentItem());
    }
}
