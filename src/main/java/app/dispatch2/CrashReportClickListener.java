package app.dispatch2;

import af.shizuku.manager.R;
import af.shizuku.manager.settings.DeveloperOptionsFragment;

import android.content.Context;

import androidx.preference.Preference;

/**
 * Opens a dialog with two ways to send a manual crash report. lastCrash picks the title and is
 * passed to both actions, so either action also deletes the stored last-crash log.
 */
public final class CrashReportClickListener implements m7.l_2 {
    public final DeveloperOptionsFragment fragment;
    public final Context context;
    public final boolean lastCrash;

    public CrashReportClickListener(DeveloperOptionsFragment developerOptionsFragment, Context context, boolean lastCrash) {
        this.fragment = developerOptionsFragment;
        this.context = context;
        this.lastCrash = lastCrash;
    }

    @Override
    public final boolean c(Preference preference) {
        Context context = this.context;
        pa.b_2 dialogBuilder = new pa.b_2(context);
        boolean lastCrash = this.lastCrash;
        dialogBuilder.A(lastCrash ? R.string.manual_report_last_crash_title : R.string.manual_report_title);
        dialogBuilder.t(R.string.manual_report_summary);
        dialogBuilder.y(R.string.manual_report_button_github, new CrashReportDialogListener(context, 0, lastCrash));
        dialogBuilder.x(R.string.manual_report_copied_dialog_share, new CrashReportDialogListener(context, 1, lastCrash));
        dialogBuilder.v(android.R.string.cancel, null);
        this.fragment.showTrackedDialog(dialogBuilder);
        // Returning true marks the click as handled.
        return true;
    }
}
