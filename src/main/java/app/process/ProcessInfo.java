/*
 * Caches this process's uid and SELinux context once, when the class loads; seContext stays null
 * if SELinux.getContext throws anything.
 */
package app.process;

import android.os.SELinux;
import android.system.Os;

public abstract class ProcessInfo {
    public static final int uid;
    public static final String seContext;

    static {
        uid = Os.getuid();
        Os.getpid();
        String context = null;
        try {
            context = SELinux.getContext();
        } catch (Throwable ignored) {}
        seContext = context;
    }

}
