package af.shizuku.manager.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Set;

import adbd.StandInAdbd;
import af.shizuku.manager.Launcher;
import af.shizuku.manager.R;
import af.shizuku.manager.adb.AdbPairingTutorialActivity;
import af.shizuku.manager.server.StandInServer;
import af.shizuku.manager.starter.StarterActivity;
import dhizuku.AppPreferences;
import mdns.StandInMdns;

/** The home screen's wireless-debugging card: its pairing dialog and its start over the found connect port. */
@RunWith(RobolectricTestRunner.class)
public class WirelessAdbTest {

    private StandInAdbd adbd;

    @After
    public void tearDown() throws Exception {
        if (adbd != null) adbd.close();
        if (StandInServer.running() != null) StandInServer.running().stopSelf();
    }

    /** The home screen with the wireless-debugging card above the others' start buttons. */
    private static HomeActivity home() throws InterruptedException {
        AppPreferences.preferences.edit().putBoolean("onboarding_seen", true)
                .putStringSet("hidden_home_cards", Set.of("1", "3", "5", "6")).commit();
        HomeActivity home = (HomeActivity) Launcher.start();
        Launcher.waitFor("the card", () -> Launcher.find(home, "Start via Wireless debugging") != null);
        return home;
    }

    @Test
    public void thePairButtonsDialogPairsWithTheRightCodeOnly() throws Exception {
        adbd = new StandInAdbd();
        int pairingPort = adbd.startPairing("135790");
        StandInMdns.announce("adb-standin", "_adb-tls-pairing._tcp", pairingPort);
        HomeActivity home = home();
        Launcher.find(home, "Pair with wireless debugging").performClick();
        ShadowLooper.idleMainLooper();
        AdbPairingDialogFragment fragment = (AdbPairingDialogFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AdbPairingDialogFragment).findFirst().get();
        // The search finds the pairing service and the dialog asks for the code.
        Launcher.waitFor("the pairing port", () -> String.valueOf(pairingPort).equals(fragment.binding.port.getEditText().getText().toString()));
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());

        fragment.binding.pairingCode.getEditText().setText("111111");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.waitFor("the error", () -> fragment.binding.pairingCode.getError() != null);
        assertEquals(home.getString(R.string.paring_code_is_wrong), fragment.binding.pairingCode.getError().toString());
        assertTrue(adbd.keys.isEmpty());

        fragment.binding.pairingCode.getEditText().setText("135790");
        assertNull(fragment.binding.pairingCode.getError());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.waitFor("the dialog to close", () -> fragment.getDialog() == null);
        assertEquals(1, adbd.keys.size());
    }

    @Test
    public void startFindsTheConnectPortAndRunsTheServerAsAdb() throws Exception {
        adbd = new StandInAdbd();
        StandInMdns.announce("adb-standin", "_adb-tls-connect._tcp", adbd.port());
        HomeActivity home = home();

        // USB debugging is off: the dialog says so and opens developer options.
        Launcher.find(home, "Start").performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent settings = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, settings.getAction());

        Settings.Global.putInt(home.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        Launcher.find(home, "Start").performClick();
        Intent[] starter = new Intent[1];
        Launcher.waitFor("the starter", () -> (starter[0] = Shadows.shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(adbd.port(), starter[0].getIntExtra(StarterActivity.EXTRA_PORT, -1));
        Launcher.follow(starter[0]);
        Launcher.waitFor("the server", () -> StandInServer.running() != null);

        HomeActivity back = (HomeActivity) Launcher.start();
        Launcher.waitFor("the status", () -> Launcher.find(back, "Version 13.6, adb") != null);
    }

    @Test
    public void theGuideOpensThePairingTutorial() throws Exception {
        HomeActivity home = home();
        Launcher.find(home, "Step-by-step guide").performClick();
        Intent guide = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(AdbPairingTutorialActivity.class, Launcher.follow(guide).getClass());
    }
}
