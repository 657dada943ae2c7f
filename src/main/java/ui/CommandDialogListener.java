/*
 * Handles the two action buttons of the start-command dialog. Mode 0 copies the command from
 * StarterCommands.getCommand() to the clipboard, and any other mode sends it through a share
 * chooser. The command string is fetched fresh on each click.
 */
package ui;

import af.shizuku.manager.R;
import af.shizuku.manager.onboarding.OnboardingActivity;
import af.shizuku.manager.starter.StarterCommands;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import painter.PainterResources;

/**
 * Handles the copy/share buttons of the ADB command help dialog.
 */
public final class CommandDialogListener implements DialogInterface.OnClickListener {

    public final OnboardingActivity activity;
    public final int mode;

    public CommandDialogListener(OnboardingActivity onboardingActivity, int mode2) {
        this.mode = mode2;
        this.activity = onboardingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only mode 0 means copy; OnboardingClickListener passes 1 for the share button, which
        // lands in the default branch.
        switch (this.mode) {
            case 0:
                int i2 = OnboardingActivity.FIRST_PAGE;
                // The toast appears only when copyToClipboard reports success; on failure the
                // click does nothing visible.
                if (PainterResources.copyToClipboard(this.activity, StarterCommands.getCommand())) {
                    Toast.makeText(this.activity, R.string.toast_copied_to_clipboard, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                Context context = this.activity;
                int i3 = OnboardingActivity.FIRST_PAGE;

                Intent intent = new Intent(Intent.ACTION_SEND);

                intent.setType("text/plain");

                intent.putExtra(Intent.EXTRA_TEXT, StarterCommands.getCommand());
                // The chooser lets the user pick the target app and carries the same label as the
                // share button.
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.home_adb_dialog_view_command_button_send)));
                return;
        }
    }
}
