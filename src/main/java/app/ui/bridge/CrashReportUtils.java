package app.ui.bridge;

import android.os.RemoteException;

import app.shizuku.api.ShizukuPermissions;

import compat.LegacyPermissionChecker;

/** Reads and changes an app's grant through the server the app's binder client holds. */
public final class CrashReportUtils {
    /** The permission the server grants to client apps. */
    public static final String API_PERMISSION = "af.shizuku.plus.permission.API_V23";

    private CrashReportUtils() {}

    /**
     * STAND-IN: what record(Context, int) does on the onboarding's root-start button cannot be
     * told from its one caller (ui.OnboardingClickListener mode 4); it only logs until that is known.
     */
    public static void record(android.content.Context context, int value) {
        errors.ErrorLogger.log("CrashReportUtils.record(" + value + ") is not joined yet");
    }

    /** False while no server answers. */
    public static boolean isGranted(int uid, String packageName) {
        if (!ShizukuPermissions.pingBinder()) {
            return false;
        }
        if (ShizukuPermissions.useLegacyCheck) {
            return LegacyPermissionChecker.check(uid / 100000, packageName) == 0;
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
