package com.topjohnwu.superuser;

import java.io.Closeable;
import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import shellimpl.CommandSource;
import shellimpl.RootCheck;
import shellimpl.ShellImpl;
import shellimpl.ShellJob;

public abstract class f_2 implements Closeable {

    /**
     * One shared cached pool, created once when the class loads.
     */
    public static final ExecutorService d;

    public static boolean e = false;

    static {
        d = Executors.newCachedThreadPool();
    }

    public static ShellJob c(String... cmd) {
        ShellJob builder = new ShellJob();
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
        // Locking on RootCheck.class makes reading and setting RootCheck.state atomic. A negative
        // state means not yet checked; 0 is no su, 1 is su found but unconfirmed, 2 is uid 0.
        synchronized (RootCheck.class) {
            if (RootCheck.state >= 0) {
                switch (RootCheck.state) {
                    case 0: return Boolean.FALSE;
                    case 2: return Boolean.TRUE;
                    default: return null;
                }
            }
            if (android.os.Process.myUid() == 0) {
                RootCheck.state = 2;
                return Boolean.TRUE;
            }
            for (String path : System.getenv("PATH").split(":")) {
                if (new File(path, "su").canExecute()) {
                    RootCheck.state = 1;
                    return null;
                }
            }
            RootCheck.state = 0;
            return Boolean.FALSE;
        }
    }


    /**
     * Works only on ShellImpl instances; any status of 1 or above counts as true.
     */
    public final boolean r() { return ((ShellImpl) this).status >= 1; }
}
