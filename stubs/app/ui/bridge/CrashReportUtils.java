/*
 * STAND-IN, not outside code: app.ui.bridge.CrashReportUtils is missing, and what its
 * record(Context, int) does on the onboarding's root-start button cannot be told from that one
 * caller. Delete this file when the class is written from all its callers.
 */
package app.ui.bridge;

import android.content.Context;

import errors.ErrorLogger;

public final class CrashReportUtils {
    private CrashReportUtils() {}

    public static void record(Context context, int value) {
        ErrorLogger.log("app.ui.bridge.CrashReportUtils.record is not in the build yet");
    }
}
