package com.topjohnwu.superuser;

import java.io.Closeable;
import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.topjohnwu.superuser.internal.CommandSource;
import com.topjohnwu.superuser.internal.PendingJob;
import com.topjohnwu.superuser.internal.ShellImpl;
import com.topjohnwu.superuser.internal.Utils;

public abstract class f_2 implements Closeable {

    /**
     * One shared cached pool, created once when the class loads.
     */
    public static final ExecutorService d;

    public static boolean e = false;

    static {
        d = Executors.newCachedThreadPool();
    }

    public static PendingJob c(String... cmd) {
        PendingJob builder = new PendingJob();
        // With no commands given, the job starts with no sources.
        if (cmd.length > 0) builder.sources.add(new CommandSource(cmd));
        return builder;
    }

    /**
     * Check the current status of the root shell
     *
     * @return true when running as root, false when no su binary is found, null if undetermined.
     */
    public static Boolean g() {
        // Locking on Utils.class makes reading and setting Utils.currentRootState atomic. A negative
        // state means not yet checked; 0 is no su, 1 is su found but unconfirmed, 2 is uid 0.
        synchronized (Utils.class) {
            if (Utils.currentRootState >= 0) {
                switch (Utils.currentRootState) {
                    case 0: return Boolean.FALSE;
                    case 2: return Boolean.TRUE;
                    default: return null;
                }
            }
            if (android.os.Process.myUid() == 0) {
                Utils.currentRootState = 2;
                return Boolean.TRUE;
            }
            for (String path : System.getenv("PATH").split(":")) {
                if (new File(path, "su").canExecute()) {
                    Utils.currentRootState = 1;
                    return null;
                }
            }
            Utils.currentRootState = 0;
            return Boolean.FALSE;
        }
    }


    /**
     * Works only on ShellImpl instances; any status of 1 or above counts as true.
     */
    public final boolean r() { return ((ShellImpl) this).status >= 1; }
}
