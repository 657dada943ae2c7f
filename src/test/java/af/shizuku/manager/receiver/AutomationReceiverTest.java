package af.shizuku.manager.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import adb.AdbKey;
import adb.PreferenceAdbKeyStore;
import adbd.StandInAdbd;
import af.shizuku.manager.Launcher;
import af.shizuku.manager.WirelessDebugging;
import af.shizuku.manager.adb.AdbPairingClient;
import af.shizuku.manager.server.StandInServer;
import af.shizuku.manager.worker.AdbStartWorker;
import app.shizuku.support.CryptoUtils;
import dhizuku.AppPreferences;

/**
 * The automation card's broadcast, sent as its sheet shows it (this package, the action, "auth"
 * with the sealed token) and delivered to the receiver the manifest declares for it.
 */
@RunWith(RobolectricTestRunner.class)
public class AutomationReceiverTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private StandInAdbd adbd;

    @After
    public void stop() throws Exception {
        if (StandInServer.running() != null) StandInServer.running().stopSelf();
        if (adbd != null) adbd.close();
    }

    private void send(String action, String auth) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        if (auth != null) intent.putExtra("auth", auth);
        context.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    private List<UUID> work() throws Exception {
        List<UUID> ids = new ArrayList<>();
        for (WorkInfo info : WorkManager.getInstance(context).getWorkInfosForUniqueWork(AdbStartWorker.WORK_NAME).get()) ids.add(info.getId());
        return ids;
    }

    @Test
    public void startAndStopWithTheTokenOnlyAndAWrongOrMissingOneDoesNothing() throws Exception {
        // The manifest's androidx.startup provider started WorkManager for an earlier test's process.
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(context, new Configuration.Builder().build());
        adbd = new StandInAdbd();
        AdbKey key = new AdbKey(new PreferenceAdbKeyStore(AppPreferences.preferences));
        assertTrue(new AdbPairingClient("127.0.0.1", adbd.startPairing("222222"), "222222", key).start());
        WirelessDebugging.set(true, adbd.port());
        String auth = CryptoUtils.encrypt(AppPreferences.getToken());

        // WorkManager's database keeps an earlier test's work: nothing is added to it.
        List<UUID> before = work();
        send("af.shizuku.plus.api.START", null);
        send("af.shizuku.plus.api.START", CryptoUtils.encrypt("not the token"));
        assertEquals(before, work());

        send("af.shizuku.plus.api.START", auth);
        WorkManager manager = WorkManager.getInstance(context);
        // The start has finished once its work has (a stop before that would race the starter).
        Launcher.waitFor("the start", () -> {
            try {
                List<WorkInfo> infos = manager.getWorkInfosForUniqueWork(AdbStartWorker.WORK_NAME).get();
                return infos.stream().anyMatch(w -> !before.contains(w.getId())) && infos.stream().allMatch(w -> w.getState().isFinished());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(2000, StandInServer.running().uid);

        send("af.shizuku.plus.api.STOP", CryptoUtils.encrypt("not the token"));
        assertNotNull(StandInServer.running());
        send("af.shizuku.plus.api.STOP", auth);
        assertNull(StandInServer.running());
        manager.pruneWork().getResult().get();
    }
}
