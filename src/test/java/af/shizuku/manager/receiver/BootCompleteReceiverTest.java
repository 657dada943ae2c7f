package af.shizuku.manager.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.BroadcastReceiver;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import adb.AdbKey;
import adb.PreferenceAdbKeyStore;
import adbd.StandInAdbd;
import af.shizuku.manager.adb.AdbPairingClient;
import af.shizuku.manager.server.StandInServer;
import af.shizuku.manager.worker.AdbStartWorker;
import app.shizuku.api.ShizukuPermissions;

/**
 * BOOT_COMPLETED goes to BootCompleteReceiver only while "start on boot" has enabled it, as the
 * Behaviour setting does (component state and the start_on_boot preference). The boot broadcast
 * is delivered as Android delivers it, to the receivers the package manager resolves for it
 * (Robolectric's sendBroadcast does not look at a component's enabled state).
 */
@RunWith(RobolectricTestRunner.class)
public class BootCompleteReceiverTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * The manifest's androidx.startup provider starts WorkManager once per process; its instance is
     * static and would carry the previous test's work, so each test starts a fresh one.
     */
    @Before
    public void startWorkManager() {
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(context, new Configuration.Builder().build());
    }

    private void setStartOnBoot(boolean enabled) {
        context.getPackageManager().setComponentEnabledSetting(
                new ComponentName(context.getPackageName(), BootCompleteReceiver.class.getName()),
                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        dhizuku.AppPreferences.preferences.edit().putBoolean("start_on_boot", enabled).apply();
    }

    private List<WorkInfo> bootAndReadWork() throws Exception {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(boot, 0)) {
            BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance();
            receiver.onReceive(context, boot);
        }
        return WorkManager.getInstance(context).getWorkInfosForUniqueWork(AdbStartWorker.WORK_NAME).get();
    }

    @Test
    public void startOnBootOnEnqueuesTheWorker() throws Exception {
        setStartOnBoot(true);
        List<WorkInfo> work = bootAndReadWork();
        assertEquals(1, work.size());
        assertTrue(work.get(0).getTags().contains(AdbStartWorker.class.getName()));
    }

    /** The enqueued worker starts the server over ADB on the last port, as the boot start does. */
    @Test
    public void startOnBootStartsTheServerOverAdb() throws Exception {
        StandInAdbd adbd = new StandInAdbd();
        try {
            AdbKey key = new AdbKey(new PreferenceAdbKeyStore(dhizuku.AppPreferences.preferences));
            assertTrue(new AdbPairingClient("127.0.0.1", adbd.startPairing("222222"), "222222", key).start());
            dhizuku.AppPreferences.preferences.edit().putInt("last_adb_port", adbd.port()).apply();
            setStartOnBoot(true);
            bootAndReadWork();
            for (int i = 0; i < 1000 && StandInServer.running() == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            ShadowLooper.idleMainLooper();
            assertEquals(2000, ShizukuPermissions.getUid());
        } finally {
            // the worker marks the server running once its start command has returned: the server
            // is stopped after that, so that no running state outlives it
            WorkManager manager = WorkManager.getInstance(context);
            for (int i = 0; i < 500 && !manager.getWorkInfosForUniqueWork(AdbStartWorker.WORK_NAME).get().get(0).getState().isFinished(); i++) {
                Thread.sleep(10);
            }
            if (StandInServer.running() != null) StandInServer.running().stopSelf();
            adbd.close();
            // WorkManager's database outlives the test: the finished work is pruned from it
            manager.pruneWork().getResult().get();
        }
    }

    @Test
    public void startOnBootOffEnqueuesNothing() throws Exception {
        setStartOnBoot(false);
        assertEquals(0, bootAndReadWork().size());
    }
}
