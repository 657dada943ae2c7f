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

    /** Writes text to the file in UTF-8, replacing what it held. */
    public static void writeFile(java.io.File file, String text) {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            out.write(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
