package app.shizuku.api;

import android.os.IBinder;
import android.os.RemoteException;

import app.shizuku.support.ServiceState;
import app.shizuku.support.ShellResults;
import app.shizuku.support.ShizukuStatus;

import shizuku.RemoteProcess;
import shizuku.service.IShizukuService;
import shizuku.service.ShizukuServiceStub;

/**
 * The app's client of the privileged server. It holds the binder the server handed over and
 * talks to the server only through IShizukuService on that binder.
 */
public final class ShizukuPermissions {
    /** The server's binder, null while no server is attached. */
    public static volatile IBinder binder;
    public static volatile IShizukuService service;
    /** The server's uid (0 root, 2000 adb), -1 while unknown. */
    public static volatile int serviceState = -1;
    /** True for a server older than API 11, whose grants are checked per user. */
    public static volatile boolean useLegacyCheck;

    private static final IBinder.DeathRecipient DEATH_RECIPIENT = ShizukuPermissions::onBinderDead;

    private ShizukuPermissions() {}

    /** The server hands its binder over here. */
    public static synchronized void onBinderReceived(IBinder newBinder) {
        if (newBinder == null || newBinder == binder) return;
        IBinder old = binder;
        if (old != null) {
            old.unlinkToDeath(DEATH_RECIPIENT, 0);
        }
        binder = newBinder;
        service = ShizukuServiceStub.asInterface(newBinder);
        try {
            newBinder.linkToDeath(DEATH_RECIPIENT, 0);
            serviceState = service.getUid();
            useLegacyCheck = majorVersion(service.getServerVersion()) < 11;
        } catch (RemoteException e) {
            onBinderDead();
            return;
        }
        ShizukuStatus.onStateChanged(true);
        ShellResults.setState(ServiceState.RUNNING);
    }

    static synchronized void onBinderDead() {
        binder = null;
        service = null;
        serviceState = -1;
        useLegacyCheck = false;
        ShizukuStatus.onStateChanged(false);
        ShellResults.setState(ServiceState.STOPPED);
    }

    public static int majorVersion(String version) {
        if (version == null) return -1;
        int dot = version.indexOf('.');
        try {
            return Integer.parseInt(dot < 0 ? version : version.substring(0, dot));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static boolean pingBinder() {
        IBinder b = binder;
        return b != null && b.pingBinder();
    }

    public static boolean isAvailable() {
        return pingBinder();
    }

    public static boolean isServiceRunning() {
        IShizukuService s = service;
        if (s == null || !pingBinder()) return false;
        try {
            return s.isRunning();
        } catch (RemoteException e) {
            return false;
        }
    }

    public static IShizukuService getService() {
        return service;
    }

    public static IShizukuService requireService() {
        IShizukuService s = service;
        if (s == null) {
            throw new IllegalStateException("binder haven't been received");
        }
        return s;
    }

    public static int getUid() {
        try {
            return requireService().getUid();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    public static String getServerVersion() {
        try {
            return requireService().getServerVersion();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /** Asks the server to exit; the binder's death then marks the state STOPPED. */
    public static void stop() {
        try {
            requireService().exit();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    public static RemoteProcess newProcess(String[] cmd) {
        return new RemoteProcess(requireService().newSession(cmd, null, null));
    }
}
