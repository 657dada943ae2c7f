package app.shizuku.support;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemProperties;

import java.io.File;

import af.shizuku.manager.ShizukuApplication;
import app.shizuku.api.ShizukuPermissions;

/** What the app knows of the privileged server and of the device's root and adb. */
public final class ShizukuStatus {
    /** Whether the server was running at the last hand-over or death, null before either. */
    public static volatile Boolean cachedState;
    /** True once a server's binder has been received and answered. */
    public static volatile Boolean ready;

    private ShizukuStatus() {}

    public static void onStateChanged(boolean running) {
        cachedState = running;
        if (running) ready = Boolean.TRUE;
    }

    /** Android's PATH (init's default) and the places root tools add a su binary to. */
    private static final String[] SU_DIRS = {"/product/bin", "/apex/com.android.runtime/bin", "/system_ext/bin",
            "/system/bin", "/system/xbin", "/odm/bin", "/vendor/bin", "/vendor/xbin", "/sbin", "/su/bin",
            "/debug_ramdisk"};

    /** A su binary is on the device. */
    public static boolean isRooted() {
        for (String dir : SU_DIRS) {
            if (new File(dir, "su").exists()) return true;
        }
        return false;
    }

    private static int serverUid() {
        if (!ShizukuPermissions.pingBinder()) return -1;
        try {
            return ShizukuPermissions.getUid();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public static boolean isRunningAsRoot() {
        return serverUid() == 0;
    }

    /** Root (0) or system (1000): more than the adb shell. */
    public static boolean isElevated() {
        int uid = serverUid();
        return uid == 0 || uid == 1000;
    }

    public static boolean isActive() {
        return ShizukuPermissions.isServiceRunning();
    }

    /** The major version of the running server, 0 without one. */
    public static int getVersionCode() {
        if (!ShizukuPermissions.pingBinder()) return 0;
        try {
            return Math.max(0, ShizukuPermissions.majorVersion(ShizukuPermissions.getServerVersion()));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The package that the start cards and the force-stop command name (moe.shizuku.privileged.api) is installed. */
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

    /** The system lets animations run, so the fuller reveal and its haptic tick are used. */
    public static boolean isEnhanced() {
        return ValueAnimator.areAnimatorsEnabled();
    }

    /** The port adbd listens on over TCP, 0 or less when it does not. */
    public static int getActiveTcpPort() {
        return SystemProperties.getInt("service.adb.tcp.port", -1);
    }

    /** With root the server is started at boot by su, so the app need not stay awake for it. */
    public static boolean canSkipBatteryOptimization() {
        return isRooted();
    }

    /** A root or system server writes secure settings itself. */
    public static boolean canSkipSecureSettingsPermission() {
        return isElevated();
    }
}
