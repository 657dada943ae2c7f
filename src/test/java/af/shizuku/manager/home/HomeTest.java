package af.shizuku.manager.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.airbnb.mvrx.Async;
import com.airbnb.mvrx.Success;
import com.airbnb.mvrx.ViewModelStateContainerKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import af.shizuku.manager.Launcher;
import dhizuku.AppPreferences;
import model.ServiceStatus;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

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
}
