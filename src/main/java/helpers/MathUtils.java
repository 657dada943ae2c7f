package helpers;

import android.app.ActivityThread;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import app.shizuku.api.ShizukuPermissions;

/**
 * A package's runtime permissions, changed and read with the privileged server's authority
 * through the app's binder client. The server keeps the grants of each package
 * (grantPermission, revokePermission) and reports them per uid (getFlagsForUid).
 */
public final class MathUtils {
    private MathUtils() {}

    /** PERMISSION_GRANTED when the server holds a grant for the package's uid in userId, else PERMISSION_DENIED. */
    public static int checkPermission(int userId, String packageName) throws RemoteException {
        int appId;
        try {
            appId = ActivityThread.currentApplication().getPackageManager().getApplicationInfo(packageName, 0).uid % 100000;
        } catch (PackageManager.NameNotFoundException e) {
            return PackageManager.PERMISSION_DENIED;
        }
        int flags = ShizukuPermissions.requireService().getFlagsForUid(userId * 100000 + appId, 2);
        return (flags & 2) == 2 ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
    }

    /** The server keeps a package's grants for all its users. */
    public static void grantRuntimePermission(String packageName, int userId, String permission) throws RemoteException {
        ShizukuPermissions.requireService().grantPermission(packageName, permission);
    }

    public static void revokeRuntimePermission(String packageName, int userId, String permission) throws RemoteException {
        ShizukuPermissions.requireService().revokePermission(packageName, permission);
    }
}
