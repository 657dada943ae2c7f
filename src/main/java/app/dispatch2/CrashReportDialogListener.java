/*
 * Carries out the button chosen in the manual crash report dialog, with the action fixed at
 * construction. Both actions take their text from CrashReportUtils.buildReport. Kind 0 puts it on
 * the clipboard and opens a prefilled new-issue page in the browser. Any other kind writes it to a
 * cache file and offers that file through the system share sheet. When lastCrash is set, either
 * action then deletes last_crash.txt from both the device-protected and the application storage
 * contexts.
 */
package app.dispatch2;

import af.shizuku.manager.R;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import browser.LinkOpener;
import app.ui.bridge.CrashReportUtils;

import java.io.File;
import java.util.ListIterator;

public final class CrashReportDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;
    public final boolean lastCrash;

    public CrashReportDialogListener(Context context, int kind, boolean lastCrash) {
        this.kind = kind;
        this.context = context;
        this.lastCrash = lastCrash;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                // The clipboard keeps the full report text, and a toast tells the user it was
                // copied before the browser opens.
                String buildReport = CrashReportUtils.buildReport(context);
                ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(context.getString(R.string.manual_report_clipboard_label), buildReport));
                Toast.makeText(context, R.string.manual_report_toast_copied, Toast.LENGTH_LONG).show();
                String issueReport = CrashReportUtils.buildReport(context);
                // Title and body are URI-encoded so spaces, ampersands and line breaks do not
                // break the query string. For maker X, model Y on release 14 the title reads
                // "Manual Crash Report: X Y (Android 14)".
                LinkOpener.open(context, "https://github.com/example-user/ShizukuPlus/issues/new?title="
                        + Uri.encode("Manual Crash Report: " + Build.MANUFACTURER + " " + Build.MODEL + " (Android "
                        + Build.VERSION.RELEASE + ")") + "&body=" + Uri.encode(issueReport));
                // Cleanup runs only when the dialog was opened for the last crash; a plain manual
                // report leaves stored files alone.
                if (this.lastCrash) {
                    // Remove the stored crash log from both storage areas
                    kotlin.collections.builders.ListBuilder contextList = new kotlin.collections.builders.ListBuilder();
                    // Device-protected storage is checked first, then the application context's
                    // normal storage, so the log is removed from whichever area holds it.
                    contextList.add(context.createDeviceProtectedStorageContext());
                    contextList.add(context.getApplicationContext());
                    ListIterator listIterator = contextList.build().listIterator(0);
                    while (listIterator.hasNext()) {
                        Context context2 = (Context) listIterator.next();
                        File cacheDir = context2.getCacheDir();
                        // Each context's cache dir is used, falling back to its files dir when
                        // getCacheDir returns null; a context with neither is skipped, as is a
                        // file that does not exist.
                        if (cacheDir != null || (cacheDir = context2.getFilesDir()) != null) {
                            File file = new File(cacheDir, "last_crash.txt");
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }
                    return;
                }
                return;
            default:
                Context context3 = this.context;
                String buildReport2 = CrashReportUtils.buildReport(context3);
                File cacheDir2 = context3.getCacheDir();
                // The report file goes into the cache dir, or into the files dir when there is no
                // cache dir; if neither exists, no share sheet is shown.
                if (cacheDir2 != null || (cacheDir2 = context3.getFilesDir()) != null) {
                    File file2 = new File(cacheDir2, "shizuku_plus_crash_report.txt");
                    File parentFile = file2.getParentFile();
                    if (parentFile != null && !parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    // The file is written only when its parent directory exists or was just
                    // created.
                    if (parentFile == null || parentFile.exists()) {
                        util.MathUtils.writeFile(file2, buildReport2);
                    }
                    // getUriForFile needs a FileProvider registered under the package name plus
                    // ".fileprovider" whose paths cover this directory; otherwise it throws
                    // IllegalArgumentException.
                    Uri reportUri = FileProvider.getUriForFile(context3, context3.getPackageName() + ".fileprovider", file2);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.STREAM", reportUri);
                    // The read grant lets the app the user picks open the content URI without
                    // holding any storage permission of its own.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context3.startActivity(Intent.createChooser(intent, "Share Crash Report"));
                }
                // Same cleanup as in the copy action, done after the share sheet has been started.
                if (this.lastCrash) {
                    // Remove the stored crash log from both storage areas
                    kotlin.collections.builders.ListBuilder contextList2 = new kotlin.collections.builders.ListBuilder();
                    contextList2.add(context3.createDeviceProtectedStorageContext());
                    contextList2.add(context3.getApplicationContext());
                    ListIterator listIterator2 = contextList2.build().listIterator(0);
                    while (listIterator2.hasNext()) {
                        Context context4 = (Context) listIterator2.next();
                        File cacheDir3 = context4.getCacheDir();
                        if (cacheDir3 != null || (cacheDir3 = context4.getFilesDir()) != null) {
                            File file3 = new File(cacheDir3, "last_crash.txt");
                            if (file3.exists()) {
                                file3.delete();
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }
}
