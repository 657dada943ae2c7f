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
        mdns.StandInMdns.announce("adb-standin", "_adb-tls-connect._tcp", adbd.port());
        System.out.println("Stand-in adbd: connect port " + adbd.port() + ", pairing code " + code);
        Activity activity = Launcher.start();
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
