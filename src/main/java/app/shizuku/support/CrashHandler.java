/*
 * Records each uncaught exception in a crash log file and then passes it to the handler installed
 * before this one. uncaughtException calls writeCrashReport first. That method formats the time,
 * thread, exception type, message and stack trace as text and writes them to the file. Delegation
 * follows whenever a default handler exists.
 */
package app.shizuku.support;

import af.shizuku.manager.ShizukuApplication;

import android.util.Log;

import app.shizuku.compat.CompatUtils;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final ShizukuApplication application;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(ShizukuApplication application, Thread.UncaughtExceptionHandler defaultHandler) {
        this.application = application;
        this.defaultHandler = defaultHandler;
    }

    public final void writeCrashReport(Thread thread, Throwable throwable) {
        var err = new StringWriter();
        throwable.printStackTrace(new PrintWriter(err));
        String stacktrace = err.toString();

        // Locale.US keeps the digits and layout the same whatever the device locale is.
        final String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());

        StringBuilder sb = new StringBuilder();
        sb.append("Timestamp: ").append(timestamp).append("\n");
        sb.append("Thread: ").append(thread.getName()).append(" (id: ").append(thread.getId()).append(")").append("\n");
        sb.append("Exception: ").append(throwable.getClass().getName()).append("\n");
        sb.append("Message: ").append(throwable.getMessage()).append("\n\n");
        sb.append("Stacktrace:\n").append(stacktrace);

        try {
            // Write the report to the crash log file
            final File out = CompatUtils.getCrashLogFile(application, false);
            if (out == null) return;
            File parent = out.getParentFile();
            if (parent != null) {
                // A plain file sitting where the directory belongs is deleted so that mkdirs can
                // create the directory.
                if (parent.exists() && !parent.isDirectory()) parent.delete();
                if (!parent.exists() && !parent.mkdirs()) {
                    // The directory cannot be created; skip writing
                    return;
                }
            }
            if (parent != null) {
                // writeText replaces any earlier report in the file rather than appending to it.
                FilesKt.writeText(out, sb.toString(), Charsets.UTF_8);
            }
        } catch (Exception nested) {
            // Exceptions while writing are logged and swallowed, leaving the original crash to the
            // default handler.
            Log.w("CrashHandler", "Error writing crash file: " + nested.getMessage());
        }
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        try {
            writeCrashReport(thread, throwable);
        } catch (Exception writeEx) {
            Log.w("CrashHandler", "Failed to save crash report: " + writeEx.getMessage());
        }
        // Delegating last lets the platform handle the crash as usual once the report is saved;
        // with no default handler the method just returns.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

}
