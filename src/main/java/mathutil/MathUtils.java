package mathutil;

import android.os.Build;

public final class MathUtils {
    private MathUtils() {}

    /**
     * Whether adbd must also be stopped and started by hand after a TCP port change: before
     * Android 8.0 a restart through init ("ctl.restart") does not pick up the new port.
     */
    public static boolean needsLegacyRestart() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }
}
