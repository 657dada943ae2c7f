package af.shizuku.manager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: {@code mvn -q test -Dtest=AppStart} (add
 * {@code -Dstart.onboarded=true} for a later start, after the onboarding). Starts the app from its
 * launcher under Robolectric, prints what the screen shows and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // -Dstart.onboarded=true: a later start, with the onboarding finished on an earlier one
        if (Boolean.getBoolean("start.onboarded")) {
            dhizuku.AppPreferences.preferences.edit().putBoolean("onboarding_seen", true).commit();
        }
        // The device's adbd and mDNS stand-ins: wireless debugging's pairing and connect services.
        adbd.StandInAdbd adbd = new adbd.StandInAdbd();
        String code = String.format("%06d", new java.security.SecureRandom().nextInt(1000000));
        mdns.StandInMdns.announce("adb-standin", "_adb-tls-pairing._tcp", adbd.startPairing(code));
        // Wi-Fi and wireless debugging are on.
        WirelessDebugging.set(true, adbd.port());
        System.out.println("Stand-in adbd: connect port " + adbd.port() + ", pairing code " + code);
        // adbd runs, so the device's USB debugging setting is on.
        android.provider.Settings.Global.putInt(androidx.test.core.app.ApplicationProvider.getApplicationContext().getContentResolver(),
                android.provider.Settings.Global.ADB_ENABLED, 1);
        // -Dstart.release=13.7: the stand-in release server serves that version and the update
        // check (on with automatic updates) reads it
        String release = System.getProperty("start.release");
        af.shizuku.manager.server.StandInReleaseServer server = null;
        if (release != null) {
            server = af.shizuku.manager.server.StandInReleaseServer.start(release, "## What's new\n- Stand-in release " + release, new byte[] {'P', 'K'});
            dhizuku.AppPreferences.preferences.edit().putString("update_check_url", server.releasesUrl())
                    .putBoolean("auto_update_enabled", true).commit();
        }
        // -Dstart.rootcompat=true: the server runs as root, an installed app asks for su, and the
        // root compatibility screen (Settings, Root integration) opens and runs the su bridge's self-test
        boolean rootCompat = Boolean.getBoolean("start.rootcompat");
        if (rootCompat) {
            android.content.pm.PackageInfo su = new android.content.pm.PackageInfo();
            su.packageName = "com.example.sutool";
            su.applicationInfo = new android.content.pm.ApplicationInfo();
            su.applicationInfo.packageName = su.packageName;
            su.requestedPermissions = new String[] {"com.example.permission.ACCESS_SUPERUSER"};
            su.applicationInfo.nonLocalizedLabel = "SU Tool";
            org.robolectric.Shadows.shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(su);
            af.shizuku.manager.server.StandInServer.start(0);
        }
        Activity activity = Launcher.start();
        if (rootCompat) {
            af.shizuku.manager.settings.RootCompatibilityActivity screen = (af.shizuku.manager.settings.RootCompatibilityActivity)
                    Launcher.follow(new android.content.Intent(activity, af.shizuku.manager.settings.RootCompatibilityActivity.class));
            Launcher.waitFor("the list", () -> !screen.adapter.items.isEmpty());
            org.robolectric.Shadows.shadowOf(screen).clickMenuItem(android.view.Menu.FIRST);
            Launcher.waitFor("the self-test", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
            android.widget.TextView message = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            System.out.println("Dialog: " + message.getText());
            activity = screen;
        }
        if (server != null) {
            for (int i = 0; i < 200 && org.robolectric.shadows.ShadowDialog.getLatestDialog() == null; i++) {
                Thread.sleep(10);
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
            }
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (dialog != null) {
                android.widget.TextView message = dialog.findViewById(android.R.id.message);
                System.out.println("Dialog: " + message.getText());
            }
            server.stop();
        }
        System.out.println("Screen: " + activity.getClass().getName());
        for (String line : Launcher.screenText(activity)) System.out.println("  " + line);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("user.dir"), "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png);
    }
}
