/*
 * Asks the user, through a non-cancelable dialog built from an inflated binding, whether to allow
 * a shell request whose binder arrives in the "data" bundle extra. The allow button hands the
 * dialog and the launching intent to ManagementClickListener action 3, which starts the consent
 * task. The deny button dismisses the dialog through DialogActionClickListener. Every path ends
 * the activity: a missing binder, a dismissed dialog or a failed show.
 */
package af.shizuku.manager.legacy;

import af.shizuku.manager.R;
import af.shizuku.manager.management.DialogActionClickListener;
import af.shizuku.manager.management.ManagementClickListener;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.ThemedActivity;

import app.ui.bridge.f_2;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ShellConsentActivity extends ThemedActivity {

    public static final int DEFAULT_ID = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        Bundle d = intent.getBundleExtra("data");
        IBinder binder = d != null ? d.getBinder("binder") : null;
        // Without a binder there is nothing to answer, so the screen closes before any UI is
        // built.
        if (binder == null) {
            finish();
            return;
        }

        f_2 binding = f_2.l(getLayoutInflater());
        ((TextView) binding.d).setText(getString(R.string.shell_consent_dialog_title));
        TextView allowButton = (TextView) binding.b;
        allowButton.setText(getString(R.string.shell_consent_button_allow));
        TextView denyButton = (TextView) binding.c;
        denyButton.setText(getString(R.string.grant_dialog_button_deny));

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        LinearLayout content = (LinearLayout) binding.a;
        builder.setView(content);
        builder.setCancelable(false);
        builder.setOnKeyListener(new m.b_2(this, 2));
        Dialog dialog = builder.create();
        // With the builder not cancelable and outside touches ignored, only the two buttons or the
        // key listener can close the dialog.
        dialog.setCanceledOnTouchOutside(false);

        // Allow gets the dialog and the original intent so the answer can be sent back; deny only
        // dismisses. Either way the dialog's end ends the screen.
        dialog.setOnDismissListener(dismissed -> finish());
        allowButton.setOnClickListener(new ManagementClickListener(this, dialog, intent, 3));
        denyButton.setOnClickListener(new DialogActionClickListener(13, dialog));

        try {
            dialog.show();
        } catch (WindowManager.BadTokenException badTokenException) {
            finish();
        }
    }
}
