package app.shizuku.support;

import android.os.SystemProperties;

/**
 * The server's state as the settings screens read it. Smallest version with only the members the
 * settings code calls (written in parallel with the full one).
 */
public final class ShizukuStatus {

    private ShizukuStatus() {}

    /** The port adbd listens on over TCP while the server runs, or 0 when TCP is off or the server is not running. */
    public static int getActiveTcpPort() {
        if (!ShellResults.isServiceRunning()) return 0;
        return SystemProperties.getInt("service.adb.tcp.port", 0);
    }

    /** The running server can grant the app what it needs itself. */
    public static boolean isElevated() {
        return ShellResults.isServiceRunning();
    }

    /** The running server can add the app to the battery-optimization allow-list, so the system prompt is not needed. */
    public static boolean canSkipBatteryOptimization() {
        return isElevated();
    }

    /** The running server can grant WRITE_SECURE_SETTINGS, so the adb command is not needed. */
    public static boolean canSkipSecureSettingsPermission() {
        return isElevated();
    }
}
