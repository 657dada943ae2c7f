package af.shizuku.manager.home;

import af.shizuku.manager.R;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Says that USB debugging is off, which wireless debugging needs; its developer options button
 * (DialogShowListener's default mode) closes it and opens the USB debugging setting.
 */
public final class ConfirmDialogFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.dialog_usb_debugging_not_enabled)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.development_settings, null)
                .create();
        dialog.setOnShowListener(new DialogShowListener(this, dialog, 2));
        return dialog;
    }
}
