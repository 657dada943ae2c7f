// Stand-in for libsu (com.topjohnwu.superuser, not served by any registry): MainShell.get(), the
// main shell that libsu's Shell.getShell() returns. Its status is root (1) when the project's copy
// of Shell (f_2.g) finds the app granted root, else a plain shell (0).
package com.topjohnwu.superuser.internal;

import com.topjohnwu.superuser.f_2;

public final class MainShell {
    private static ShellImpl shell;

    private MainShell() {}

    public static synchronized ShellImpl get() {
        if (shell == null || shell.status < 0) {
            shell = new ShellImpl();
            shell.status = Boolean.TRUE.equals(f_2.g()) ? 1 : 0;
        }
        return shell;
    }
}
