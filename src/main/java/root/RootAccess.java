package root;

import com.topjohnwu.superuser.internal.MainShell;

/** Whether the app has been granted root: libsu's main shell (Shell.getShell()) is a root shell. */
public final class RootAccess {
    private static final RootAccess INSTANCE = new RootAccess();

    private RootAccess() {}

    public static RootAccess get() {
        return INSTANCE;
    }

    public boolean isRootGranted() {
        return MainShell.get().r();
    }
}
