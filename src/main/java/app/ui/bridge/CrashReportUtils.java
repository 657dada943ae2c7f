package app.ui.bridge;

import android.os.RemoteException;

import app.shizuku.api.ShizukuPermissions;

import app.shizuku.support.UserPermissions;

/** Reads and changes an app's grant through the server the app's binder client holds. */
public final class CrashReportUtils {
    /** The permission the server grants to client apps. */
    public static final String API_PERMISSION = "af.shizuku.plus.permission.API_V23";

    private CrashReportUtils() {}

    /**
     * The wireless start (the onboarding's wireless Start, as the home card's Start): while USB
     * debugging is off, the dialog that says so; else the discovery dialog, which finds wireless
     * debugging's connect port and starts StarterActivity on it. The onboarding passes -1 as the
     * value: no port is known yet.
     */
    public static void record(android.content.Context context, int value) {
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager();
        if (android.provider.Settings.Global.getInt(context.getContentResolver(), android.provider.Settings.Global.ADB_ENABLED, 0) == 1) {
            new af.shizuku.manager.home.AdbDiscoveryDialogFragment().showSafely(fragments);
        } else {
            new af.shizuku.manager.home.ConfirmDialogFragment().show(fragments, null);
        }
    }

    /**
     * The manual crash report: the app's version, the device and Android release, and the last
     * crash log when one is stored.
     */
    public static String buildReport(android.content.Context context) {
        String version;
        try {
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName + " (" + info.getLongVersionCode() + ")";
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            version = "unknown";
        }
        StringBuilder report = new StringBuilder()
                .append("App version: ").append(version).append('\n')
                .append("Device: ").append(android.os.Build.MANUFACTURER).append(' ').append(android.os.Build.MODEL).append('\n')
                .append("Android: ").append(android.os.Build.VERSION.RELEASE)
                .append(" (API ").append(android.os.Build.VERSION.SDK_INT).append(")\n");
        String lastCrash = app.shizuku.compat.CompatUtils.readLastCrashLog(context);
        if (lastCrash != null) {
            report.append("\nLast crash:\n").append(lastCrash);
        }
        return report.toString();
    }

    /**
     * Runs one command through the server when it answers, else in the root shell; true when it
     * exits with 0.
     */
    public static boolean runCommand(String[] cmd) throws InterruptedException {
        if (ShizukuPermissions.pingBinder()) {
            shizuku.RemoteProcess process = ShizukuPermissions.newProcess(cmd);
            try {
                return process.waitFor() == 0;
            } finally {
                process.destroy();
            }
        }
        StringBuilder line = new StringBuilder();
        for (String arg : cmd) {
            line.append(line.length() == 0 ? "" : " ").append('\'').append(arg.replace("'", "'\\''")).append('\'');
        }
        return com.topjohnwu.superuser.f_2.c(line.toString()).exec().getCode() == 0;
    }

    /** False while no server answers. */
    public static boolean isGranted(int uid, String packageName) {
        if (!ShizukuPermissions.pingBinder()) {
            return false;
        }
        if (ShizukuPermissions.useLegacyCheck) {
            return UserPermissions.checkPermission(uid / 100000, packageName) == 0;
        }
        try {
            return (ShizukuPermissions.requireService().getFlagsForUid(uid, 6) & 2) == 2;
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    public static void grant(int uid, String packageName) {
        try {
            ShizukuPermissions.requireService().grantPermission(packageName, API_PERMISSION);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    public static void revoke(int uid, String packageName) {
        try {
            ShizukuPermissions.requireService().revokePermission(packageName, API_PERMISSION);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }
}
