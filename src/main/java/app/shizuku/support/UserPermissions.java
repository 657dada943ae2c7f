/*
 * Wraps user and permission calls that need the privileged service. When ShellResults reports it
 * unavailable or a call fails, a fallback is returned. queryUsers turns each user from the user
 * manager into a ProcessRecord, and getCachedUsers keeps the last list in shizukuUsers under its
 * lock. grantPermission and revokePermission change one fixed runtime permission for a package and
 * only log failures. Loading the class also installs a binder wrapper factory.
 */
package app.shizuku.support;

import android.content.pm.UserInfo;
import android.os.Build;
import android.os.IUserManager;
import android.os.RemoteException;

import app.process.ProcessRecord;
import app.service.monitor.ShizukuCrashReporter;
import app.util.MiscUtils;

import errors.ErrorLogger;

import helpers.MathUtils;

import hi.ServiceProviderHolder;

import shim.binder.ServiceBinderProxy;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

public abstract class UserPermissions {
    /**
     * Shared cache filled by getCachedUsers; access it only while synchronized on the list.
     */
    public static final ArrayList<ProcessRecord> shizukuUsers = new ArrayList<>();

    /**
     * Returns -1 when the service is unavailable or on any non-remote failure. Returns -1 after
     * logging a RemoteException.
     */
    public static int checkPermission(int uid, String packageName) {
        if (!ShellResults.isAvailable()) return -1;
        try {
            return MathUtils.checkPermission(uid, packageName);
        } catch (RemoteException e) {
            ErrorLogger.log(e.getMessage(), e);
            return -1;
        } catch (Throwable t) {
            return -1;
        }
    }

    public static ArrayList<ProcessRecord> queryUsers() {
        if (!ShellResults.isAvailable()) {
            // Without the service, returns a single Owner entry whose id comes from
            // MiscUtils.getUserIdFromUid.
            return CollectionsKt.arrayListOf(new ProcessRecord[]{new ProcessRecord(MiscUtils.getUserIdFromUid(), "Owner")});
        }
        try {
            IUserManager userManager = (IUserManager) ServiceProviderHolder.userManager.get();
            List<UserInfo> users;
            // API 30 and later use the three-boolean getUsers. Older releases look up a
            // one-boolean overload by reflection and fall back to the three-boolean call only if
            // that overload is missing.
            if (Build.VERSION.SDK_INT >= 30) {
                users = userManager.getUsers(true, true, true);
            } else {
                try {
                    users = (List<UserInfo>) IUserManager.class.getMethod("getUsers", boolean.class).invoke(userManager, true);
                } catch (NoSuchMethodException e) {
                    users = userManager.getUsers(true, true, true);
                }
            }
            ArrayList<ProcessRecord> result = new ArrayList<>();
            for (UserInfo info : users) {
                result.add(new ProcessRecord(info.id, info.name));
            }
            return result;
        } catch (Throwable t) {
            // Any failure, including a reflective call that throws, yields the same single Owner
            // entry as the unavailable case.
            return CollectionsKt.arrayListOf(new ProcessRecord[]{new ProcessRecord(MiscUtils.getUserIdFromUid(), "Owner")});
        }
    }

    public static ArrayList<ProcessRecord> getCachedUsers(boolean useCache) {
        synchronized (shizukuUsers) {
            // Requeries when caching is off or the list is empty, so an empty result is fetched
            // again on every call.
            if (!useCache || shizukuUsers.isEmpty()) {
                shizukuUsers.clear();
                shizukuUsers.addAll(queryUsers());
            }
            // Returns a copy, so callers can iterate over it or change it without holding the
            // lock.
            return new ArrayList<>(shizukuUsers);
        }
    }

    public static void grantPermission(int userId, String packageName) {
        if (!ShellResults.isAvailable()) return;
        try {
            // Grant and revoke both act on this same permission for the given user.
            String permission = "af.shizuku.plus.permission.API_V23";
            MathUtils.grantRuntimePermission(packageName, userId, permission);
        } catch (Throwable t) {
            String message = "grantRuntimePermission failed for " + "af.shizuku.plus.permission.API_V23" + " on " + packageName + ": " + t.getMessage();
            Timber.tag("ShizukuManager");
            Timber.w(message);
        }
    }

    public static void revokePermission(int userId, String packageName) {
        if (!ShellResults.isAvailable()) return;
        try {
            String permission = "af.shizuku.plus.permission.API_V23";
            MathUtils.revokeRuntimePermission(packageName, userId, permission);
        } catch (Throwable t) {
            String message = "revokeRuntimePermission failed for " + "af.shizuku.plus.permission.API_V23" + " on " + packageName + ": " + t.getMessage();
            Timber.tag("ShizukuManager");
            Timber.w(message);
        }
    }

    static {
        // Runs once when the class initializes, so the factory is set before any method here runs.
        ServiceBinderProxy.binderWrapperFactory = new ShizukuCrashReporter(19);
    }
}
