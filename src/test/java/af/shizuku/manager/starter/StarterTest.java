package af.shizuku.manager.starter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import adb.AdbKey;
import adb.PreferenceAdbKeyStore;
import adb.WrongPairingCodeException;
import adbd.StandInAdbd;
import af.shizuku.manager.adb.AdbPairingClient;
import af.shizuku.manager.server.StandInServer;
import app.shizuku.api.ShizukuPermissions;
import app.shizuku.support.ServiceState;
import app.shizuku.support.ShellResults;
import dhizuku.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class StarterTest {

    private StandInAdbd adbd;

    @After
    public void tearDown() throws Exception {
        if (StandInServer.running() != null) StandInServer.running().stopSelf();
        if (adbd != null) adbd.close();
    }

    private static StarterActivity runStarter(Intent intent) throws InterruptedException {
        ActivityController<StarterActivity> controller = Robolectric.buildActivity(StarterActivity.class, intent).setup();
        StarterActivity activity = controller.get();
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Intent starter() {
        return new Intent(ApplicationProvider.getApplicationContext(), StarterActivity.class);
    }

    @Test
    public void startWithRootShowsOutputAndRunsAsRoot() throws Exception {
        StarterActivity activity = runStarter(starter().putExtra(StarterActivity.EXTRA_IS_ROOT, true));
        String shown = activity.binding.statusText.getText().toString();
        assertTrue(shown, shown.contains("info: starting server..."));
        assertTrue(shown, shown.contains("info: shizuku_starter exit with 0"));
        assertTrue(shown, shown.contains(activity.getString(af.shizuku.manager.R.string.starter_service_started)));
        assertTrue(activity.isFinishing());
        assertEquals(0, ShizukuPermissions.getUid());
        assertEquals(ServiceState.RUNNING, ShellResults.getState());
    }

    @Test
    public void aBinderThatComesAMomentLaterStillCountsAsStarted() throws Exception {
        StarterActivity activity;
        // the server can't hand its binder over until the start has been set up
        synchronized (ShizukuPermissions.class) {
            activity = Robolectric.buildActivity(StarterActivity.class, starter().putExtra(StarterActivity.EXTRA_IS_ROOT, true)).setup().get();
        }
        for (int i = 0; i < 1000 && (StandInServer.running() == null || ShizukuPermissions.binder != StandInServer.running()); i++) Thread.sleep(10);
        // the command has run the server, whose binder has not reached the app yet
        android.os.IBinder binder = ShizukuPermissions.binder;
        ShizukuPermissions.binder = null;
        for (int i = 0; i < 1000 && !activity.binding.statusText.getText().toString().contains("exit with 0"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        ShizukuPermissions.binder = binder;
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(activity.binding.statusText.getText().toString().contains(activity.getString(af.shizuku.manager.R.string.starter_service_started)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pairingNeedsTheRightCode() throws Exception {
        adbd = new StandInAdbd();
        int pairingPort = adbd.startPairing("123456");
        AdbKey key = new AdbKey(new PreferenceAdbKeyStore(AppPreferences.preferences));
        try {
            new AdbPairingClient("127.0.0.1", pairingPort, "654321", key).start();
            fail("a wrong code paired");
        } catch (WrongPairingCodeException expected) {
            // reported as a wrong code
        }
        assertTrue(adbd.keys.isEmpty());
        assertTrue(new AdbPairingClient("127.0.0.1", pairingPort, "123456", key).start());
        assertEquals(1, adbd.keys.size());
    }

    @Test
    public void startOverAdbRunsAsAdb() throws Exception {
        adbd = new StandInAdbd();
        AdbKey key = new AdbKey(new PreferenceAdbKeyStore(AppPreferences.preferences));
        assertTrue(new AdbPairingClient("127.0.0.1", adbd.startPairing("111111"), "111111", key).start());

        StarterActivity activity = runStarter(starter().putExtra(StarterActivity.EXTRA_PORT, adbd.port()));
        String shown = activity.binding.statusText.getText().toString();
        assertTrue(shown, shown.contains("Successfully connected on port " + adbd.port()));
        assertTrue(shown, shown.contains("info: shizuku_starter exit with 0"));
        assertTrue(adbd.services.get(0), adbd.services.get(0).startsWith("shell:sh "));
        assertEquals(2000, ShizukuPermissions.getUid());
        assertEquals(ServiceState.RUNNING, ShellResults.getState());
        assertEquals(adbd.port(), AppPreferences.preferences.getInt("last_adb_port", -1));
    }

    @Test
    public void tcpModeRestartsAdbdOnTheStoredPort() throws Exception {
        adbd = new StandInAdbd();
        int tcpPort;
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            tcpPort = free.getLocalPort();
        }
        AppPreferences.preferences.edit().putBoolean("tcp_mode", true).putString("tcp_port", String.valueOf(tcpPort)).commit();
        AdbKey key = new AdbKey(new PreferenceAdbKeyStore(AppPreferences.preferences));
        assertTrue(new AdbPairingClient("127.0.0.1", adbd.startPairing("222222"), "222222", key).start());

        StarterActivity activity = runStarter(starter().putExtra(StarterActivity.EXTRA_PORT, adbd.port()));
        String shown = activity.binding.statusText.getText().toString();
        assertTrue(shown, shown.contains("Restarting in TCP mode port: " + tcpPort));
        assertEquals("tcpip:" + tcpPort, adbd.services.get(0));
        assertEquals(tcpPort, adbd.port());
        assertEquals(2000, ShizukuPermissions.getUid());
        assertEquals(tcpPort, AppPreferences.preferences.getInt("last_adb_port", -1));
    }
}
