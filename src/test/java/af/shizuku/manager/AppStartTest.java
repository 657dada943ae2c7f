package af.shizuku.manager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherLeadsToFirstScreen() {
        Activity shown = Launcher.start();
        // a first run: the onboarding comes first
        assertEquals(af.shizuku.manager.onboarding.OnboardingActivity.class, shown.getClass());
    }
}
