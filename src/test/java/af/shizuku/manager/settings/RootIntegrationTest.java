package af.shizuku.manager.settings;

import static org.junit.Assert.assertTrue;

import androidx.preference.TwoStatePreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.topjohnwu.superuser.internal.MainShell;
import com.topjohnwu.superuser.internal.Utils;

import dhizuku.AppPreferences;
import timber.log.Timber;

/** Root integration's adbd TCP switch (RootIntegrationPreferenceListener kind 0, AdbTcpModeSuspend kind 0). */
@RunWith(RobolectricTestRunner.class)
public class RootIntegrationTest {

    private final List<String> logged = new CopyOnWriteArrayList<>();
    private final Timber.Tree tree = new Timber.DebugTree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            logged.add(tag + ": " + message);
        }
    };

    @After
    public void uproot() {
        Timber.Forest.uproot(tree);
        // the main shell found without root is not kept for the next test
        Utils.currentRootState = -1;
        MainShell.get().close();
    }

    @Test
    public void adbdTcpModeIsStoredAndNotTouchedWithoutServiceOrRoot() throws Exception {
        Timber.Forest.plant(tree);
        // The device has no root.
        Utils.currentRootState = 0;
        MainShell.get().close();
        SettingsActivity activity = SettingsScreens.open();
        RootIntegrationSettingsFragment page = (RootIntegrationSettingsFragment) SettingsScreens.openPage(activity, "nav_root_integration");
        TwoStatePreference tcp = page.findPreference("on_device_adb_tcp");
        tcp.performClick();
        assertTrue(AppPreferences.preferences.getBoolean("on_device_adb_tcp", false));
        String warning = "AdbProxyService: Shizuku service is not running and no root - cannot enable adbd TCP mode";
        for (int i = 0; i < 100 && !logged.contains(warning); i++) Thread.sleep(20);
        assertTrue(logged.toString(), logged.contains(warning));
    }
}
