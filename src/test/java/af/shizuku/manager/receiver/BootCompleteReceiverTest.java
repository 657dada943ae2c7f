package af.shizuku.manager.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.BroadcastReceiver;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import adb.AdbKey;
import adb.PreferenceAdbKeyStore;
import adbd.StandInAdbd;
import af.shizuku.manager.Launcher;
import af.shizuku.manager.WirelessDebugging;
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
        // the worker waits for wireless debugging: it is stopped, as WorkManager stops work
        WorkManager.getInstance(context).cancelUniqueWork(AdbStartWorker.WORK_NAME).getResult().get();
    }

    /** Waits for the server that the worker starts, then for the work's end. */
    private static void waitForTheStart() throws Exception {
        Launcher.waitFor("the server", () -> StandInServer.running() != null);
        WorkManager manager = WorkManager.getInstance(ApplicationProvider.getApplicationContext());
        Launcher.waitFor("the work's end", () -> {
            try {
                return manager.getWorkInfosForUniqueWork(AdbStartWorker.WORK_NAME).get().get(0).getState().isFinished();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(2000, ShizukuPermissions.getUid());
    }

    /** A first boot, with no port stored: the worker finds wireless debugging's connect port and starts on it. */
    @Test
    public void startOnBootFindsTheConnectPortAndStartsTheServerOverAdb() throws Exception {
        StandInAdbd adbd = pairedAdbd();
        try {
            WirelessDebugging.set(true, adbd.port());
            setStartOnBoot(true);
            bootAndReadWork();
            waitForTheStart();
            assertEquals(adbd.port(), dhizuku.AppPreferences.preferences.getInt("last_adb_port", -1));
        } finally {
            stop(adbd);
        }
    }

    /** With wireless debugging off the worker waits, and says so, until the setting turns on. */
    @Test
    public void theStartWaitsForWirelessDebugging() throws Exception {
        StandInAdbd adbd = pairedAdbd();
        try {
            WirelessDebugging.set(false, adbd.port());
            setStartOnBoot(true);
            bootAndReadWork();
            NotificationManager notifications = context.getSystemService(NotificationManager.class);
            Launcher.waitFor("the worker's notification", () -> shadowOf(notifications).getNotification(AdbStartWorker.NOTIFICATION_ID) != null);
            Notification waiting = shadowOf(notifications).getNotification(AdbStartWorker.NOTIFICATION_ID);
            assertEquals("AdbStartWorker", waiting.getChannelId());
            assertEquals("Waiting for Wi-Fi and wireless debugging", waiting.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertNull(StandInServer.running());

            Settings.Global.putInt(context.getContentResolver(), "adb_wifi_enabled", 1);
            waitForTheStart();
            assertNull(shadowOf(notifications).getNotification(AdbStartWorker.NOTIFICATION_ID));
        } finally {
            stop(adbd);
        }
    }

    /** The device's adbd, paired with this app's key. */
    private static StandInAdbd pairedAdbd() throws Exception {
        StandInAdbd adbd = new StandInAdbd();
        AdbKey key = new AdbKey(new PreferenceAdbKeyStore(dhizuku.AppPreferences.preferences));
        assertTrue(new AdbPairingClient("127.0.0.1", adbd.startPairing("222222"), "222222", key).start());
        return adbd;
    }

    private static void stop(StandInAdbd adbd) throws Exception {
        if (StandInServer.running() != null) StandInServer.running().stopSelf();
        adbd.close();
        // WorkManager's database outlives the test: the finished work is pruned from it
        WorkManager.getInstance(ApplicationProvider.getApplicationContext()).pruneWork().getResult().get();
    }

    @Test
    public void startOnBootOffEnqueuesNothing() throws Exception {
        setStartOnBoot(false);
        assertEquals(0, bootAndReadWork().size());
    }
}
