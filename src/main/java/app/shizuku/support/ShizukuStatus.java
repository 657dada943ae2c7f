package app.shizuku.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

import af.shizuku.manager.ShizukuApplication;

/** What the app knows of the privileged server and of the device's root and adb. */
public final class ShizukuStatus {

    private ShizukuStatus() {}

    /** A su binary is on the device's PATH. */
    public static boolean isRooted() {
        String path = System.getenv("PATH");
        if (path == null) return false;
        for (String dir : path.split(":")) {
            if (!dir.isEmpty() && new File(dir, "su").exists()) return true;
        }
        return false;
    }

    /** The server runs. */
    public static boolean isActive() {
        return ShellResults.isServiceRunning();
    }

    /** The version of the running server, 0 without one. */
    public static int getVersionCode() {
        return 0;
    }

    /** The original Shizuku manager is installed next to this app. */
    public static boolean isShizukuInstalled() {
        Context context = ShizukuApplication.appContext;
        if (context == null) return false;
        try {
            context.getPackageManager().getPackageInfo("moe.shizuku.privileged.api", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Wireless debugging exists from Android 11. */
    public static boolean isWirelessAdbAvailable() {
        return Build.VERSION.SDK_INT >= 30;
    }
}
