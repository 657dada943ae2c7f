package af.shizuku.manager.settings;

import af.shizuku.manager.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.shizuku.compat.CompatUtils;

/** What to check before reporting a bug, and how to report it. BugReportDialogActivity hosts it alone. */
public final class BugReportDialog extends AppCompatDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        String message = context.getString(R.string.bug_report_dialog_update) + "\n"
                + context.getString(R.string.bug_report_dialog_wiki) + "\n"
                + context.getString(R.string.bug_report_dialog_issues) + "\n\n"
                + context.getString(R.string.bug_report_dialog_method);
        // the last crash that CrashHandler wrote, to report with it
        String lastCrash = CompatUtils.readLastCrashLog(context);
        if (lastCrash != null) message += "\n\n" + context.getString(R.string.manual_report_last_crash_title) + "\n" + lastCrash;
        return new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.bug_report_dialog_before_reporting)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // the host activity shows nothing else
        FragmentActivity activity = getActivity();
        if (activity instanceof BugReportDialogActivity) activity.finish();
    }
}
