package af.shizuku.manager.adb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import adbd.StandInAdbd;
import af.shizuku.manager.Launcher;
import af.shizuku.manager.R;
import dhizuku.AppPreferences;
import mdns.StandInMdns;

@RunWith(RobolectricTestRunner.class)
public class AdbPairingServiceTest {

    private StandInAdbd adbd;

    @After
    public void tearDown() throws Exception {
        if (adbd != null) adbd.close();
    }

    private static Notification shown() {
        Context app = ApplicationProvider.getApplicationContext();
        return Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getNotification(AdbPairingService.NOTIFICATION_ID);
    }

    private static String title() {
        Notification n = shown();
        return n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    /** Replies to the notification's code input with the code, as the system does. */
    private static void reply(AdbPairingService service, String code) {
        Notification.Action action = shown().actions[0];
        Intent intent = Shadows.shadowOf(action.actionIntent).getSavedIntent();
        Bundle results = new Bundle();
        results.putCharSequence(action.getRemoteInputs()[0].getResultKey(), code);
        RemoteInput.addResultsToIntent(action.getRemoteInputs(), intent, results);
        service.onStartCommand(intent, 0, 2);
    }

    @Test
    public void tutorialStartsTheServiceWhoseNotificationPairs() throws Exception {
        AppPreferences.preferences.edit().putBoolean("onboarding_seen", true).commit();
        Launcher.start();
        adbd = new StandInAdbd();
        StandInMdns.announce("adb-standin", "_adb-tls-pairing._tcp", adbd.startPairing("482913"));

        Context app = ApplicationProvider.getApplicationContext();
        // past the services that the app's start asked for
        Shadows.shadowOf((android.app.Application) app).clearStartedServices();
        Launcher.follow(new Intent(app, AdbPairingTutorialActivity.class));
        Intent started = Shadows.shadowOf((android.app.Application) app).getNextStartedService();
        assertEquals(AdbPairingService.class.getName(), started.getComponent().getClassName());
        AdbPairingService service = Robolectric.buildService(AdbPairingService.class, started).create().startCommand(0, 1).get();
        Launcher.waitFor("the pairing service found", () -> app.getString(R.string.notification_adb_pairing_service_found_title).equals(title()));

        reply(service, "000000");
        Launcher.waitFor("a failure", () -> app.getString(R.string.notification_adb_pairing_failed_title).equals(title()));
        assertEquals(app.getString(R.string.paring_code_is_wrong), String.valueOf(shown().extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertTrue(adbd.keys.isEmpty());

        reply(service, "482913");
        Launcher.waitFor("success", () -> app.getString(R.string.notification_adb_pairing_succeed_title).equals(title()));
        assertEquals(1, adbd.keys.size());
    }
}
