package errors;

import android.util.Log;

/** Logs the errors that the view-binding code reports instead of throwing. */
public final class ErrorLogger {

    private ErrorLogger() {}

    public static void log(String message) {
        Log.e("ShizukuManager", message);
    }

    public static void log(String message, Throwable error) {
        Log.e("ShizukuManager", message, error);
    }
}
