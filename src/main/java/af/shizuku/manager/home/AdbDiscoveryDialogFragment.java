/*
 * Shows a dialog that searches the network for _adb-tls-connect._tcp services through NsdDiscovery
 * while it is open, and passes discovery events to a HomeObserver that holds this fragment.
 * onCreateDialog inflates the layout, creates the discovery object and wires the buttons and the
 * show listener. onDismiss stops discovery. showSafely adds the fragment only while the manager
 * can still take it.
 */
package af.shizuku.manager.home;

import af.shizuku.manager.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import errors.ErrorLogger;

import io.sentry.f2_2;

import app.shizuku.adbstarter.NsdDiscovery;

import app.shizuku.support.ShizukuStatus;

import util.MathUtils;

public final class AdbDiscoveryDialogFragment
extends DialogFragment {
    public final MutableLiveData<Integer> dialogStore = new MutableLiveData<>();
    public NsdDiscovery nsdDiscovery;
    public f2_2 binding;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Context context = this.requireContext();
        View view = this.getLayoutInflater().inflate(R.layout.adb_dialog, null, false);
        if (view != null) {
            this.binding = new f2_2(23, (NestedScrollView) view);
            // The observer is built with mode 0 and this fragment, so discovery results reach the
            // fragment through it.
            this.nsdDiscovery = new NsdDiscovery(context, "_adb-tls-connect._tcp", new HomeObserver(0, this));
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            builder.setTitle(R.string.dialog_adb_discovery);
            builder.setView((NestedScrollView) this.binding.e);
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.setPositiveButton(R.string.development_settings, null);
            Boolean ready = ShizukuStatus.ready;
            // The neutral pop-up settings button is added only when
            // MathUtils.shouldShowPopupSettings returns true, and its clicks go to
            // HomeDialogClickListener in mode 3.
            if (MathUtils.shouldShowPopupSettings()) {
                HomeDialogClickListener popupListener = new HomeDialogClickListener(context, 3);
                builder.setNeutralButton("Pop-up Settings", popupListener);
            }
            AlertDialog dialog = builder.create();
            // Only taps outside the dialog are kept from closing it. The cancel button still
            // dismisses it, and dismissing stops discovery.
            dialog.setCanceledOnTouchOutside(false);
            // The show listener gets both this fragment and the built dialog, so its work can
            // reach either once the dialog is on screen.
            dialog.setOnShowListener(new DialogShowListener(this, dialog, 0));
            return dialog;
        }
        // Reached only when inflation yields no view. The failure is logged and no dialog is
        // returned.
        ErrorLogger.log("rootView");
        return null;
    }

    /**
     * Adds the dialog only when the manager's state is not saved, using the class's simple name as the tag.
     * Otherwise the call does nothing.
     */
    public final void showSafely(FragmentManager fragmentManager) {
        boolean stateSaved = fragmentManager.isStateSaved();
        if (!stateSaved) {
            this.show(fragmentManager, AdbDiscoveryDialogFragment.class.getSimpleName());
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // nsdDiscovery is assigned only in onCreateDialog, so dismissing expects the dialog to have been built
        // there. Discovery stops on every dismiss path.
        this.nsdDiscovery.stop();
    }
}
