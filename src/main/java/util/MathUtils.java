package util;

import android.content.pm.PackageManager;

import af.shizuku.manager.ShizukuApplication;

public final class MathUtils {
    private MathUtils() {}

    /** Whether settings can open in a pop-up (freeform) window on this device. */
    public static boolean shouldShowPopupSettings() {
        return ShizukuApplication.appContext != null
                && ShizukuApplication.appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FREEFORM_WINDOW_MANAGEMENT);
    }
}
