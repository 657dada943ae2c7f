/*
 * Opens the manual crash report dialog from the developer options screen. Its positive button is
 * backed by a CrashReportDialogListener of kind 0, which copies the report and opens a new issue.
 * The neutral button uses kind 1, which shares the report as a file, and cancel just closes the
 * dialog. The lastCrash flag picks the title and is passed to both listeners, so either action
 * also deletes the stored last-crash log.
 */
package app.dispatch2;

import af.shizuku.manager.R;
import af.shizuku.manager.settings.DeveloperOptionsFragment;

import android.content.Context;

import androidx.preference.Preference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class CrashReportClickListener implements Preference.OnPreferenceClickListener {
    public final DeveloperOptionsFragment fragment;
    public final Context context;
    public final boolean lastCrash;

    public CrashReportClickListener(DeveloperOptionsFragment developerOptionsFragment, Context context, boolean lastCrash) {
        this.fragment = developerOptionsFragment;
        this.context = context;
        this.lastCrash = lastCrash;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Context context = this.context;
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
        boolean lastCrash = this.lastCrash;
        dialogBuilder.setTitle(lastCrash ? R.string.manual_report_last_crash_title : R.string.manual_report_title);
        dialogBuilder.setMessage(R.string.manual_report_summary);
        dialogBuilder.setPositiveButton(R.string.manual_report_button_github, new CrashReportDialogListener(context, 0, lastCrash));
        dialogBuilder.setNeutralButton(R.string.manual_report_copied_dialog_share, new CrashReportDialogListener(context, 1, lastCrash));
        dialogBuilder.setNegativeButton(android.R.string.cancel, null);
        this.fragment.showTrackedDialog(dialogBuilder);
        return true;
    }
}
