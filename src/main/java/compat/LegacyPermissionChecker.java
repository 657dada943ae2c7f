package compat;

import android.app.ActivityThread;
import android.content.pm.PackageManager;

/**
 * The grant check for a server older than API 11: there the app's access is the Android runtime
 * permission the client holds. 0 when granted, as PackageManager reports it.
 */
public final class LegacyPermissionChecker {
    private LegacyPermissionChecker() {}

    public static int check(int userId, String packageName) {
        PackageManager pm = ActivityThread.currentApplication().getPackageManager();
        return pm.checkPermission("af.shizuku.plus.permission.API_V23", packageName);
    }
}
