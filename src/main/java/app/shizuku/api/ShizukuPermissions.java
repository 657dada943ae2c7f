package app.shizuku.api;

import android.os.IBinder;

/** The app's client of the privileged server (minimal: the members the home screen reads). */
public final class ShizukuPermissions {
    /** The server's binder, null while no server is attached. */
    public static volatile IBinder binder;
    /** The server's uid (0 root, 2000 adb), -1 while unknown. */
    public static volatile int serviceState = -1;

    private ShizukuPermissions() {}
}
