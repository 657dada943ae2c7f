package af.shizuku.manager.home;

import af.shizuku.manager.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import errors.ErrorLogger;

import io.sentry.f2_2;

import app.shizuku.adbstarter.NsdDiscovery;

import app.shizuku.support.ShizukuStatus;

import util.MathUtils;

public final class AdbDiscoveryDialogFragment
extends w6.q_2 {
    public final androidx.lifecycle.h0_2 dialogStore = new androidx.lifecycle.h0_2();
    public NsdDiscovery nsdDiscovery;
    public f2_2 binding;

    @Override
    public final Dialog X(Bundle bundle) {
        Context context = this.P();
        View view = this.k().inflate(R.layout.adb_dialog, null, false);
        if (view != null) {
            this.binding = new f2_2(23, (NestedScrollView) view);
            // Looks for the _adb-tls-connect._tcp DNS-SD service, which wireless debugging
            // advertises for connecting.
            this.nsdDiscovery = new NsdDiscovery(context, "_adb-tls-connect._tcp", new DiscoveryListener(0, this));
            pa.b_2 builder = new pa.b_2(context);
            v0.c params = (v0.c) builder.f;
            builder.A(R.string.dialog_adb_discovery);
            params.t = (NestedScrollView) this.binding.e;
            builder.v(android.R.string.cancel, null);
            builder.y(R.string.development_settings, null);
            Boolean ready = ShizukuStatus.ready;
            // The pop-up settings button exists only when shouldShowPopupSettings returns true. It
            // passes the context to HomeDialogClickListener with mode 3.
            if (MathUtils.shouldShowPopupSettings()) {
                HomeDialogClickListener popupListener = new HomeDialogClickListener(context, 3);
                params.k = "Pop-up Settings";
                params.l = popupListener;
            }
            v0.f_2 dialog = builder.f();
            // Taps outside do not close the dialog, so discovery keeps running until a button or
            // back dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnShowListener(new DialogShowListener(this, dialog, 0));
            return dialog;
        }
        // Reached when inflation returns null. Reports "rootView" and returns no dialog.
        ErrorLogger.log("rootView");
        return null;
    }

    /**
     * Adds the dialog only when P() returns false, using the class's simple name as the tag.
     * Otherwise the call does nothing.
     */
    public final void showSafely(w6.m0 fragmentManager) {
        boolean stateSaved = fragmentManager.P();
        if (!stateSaved) {
            this.Z(fragmentManager, AdbDiscoveryDialogFragment.class.getSimpleName());
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // nsdDiscovery is assigned only in X, so dismissing expects the dialog to have been built
        // there. Discovery stops on every dismiss path.
        this.nsdDiscovery.stop();
    }
}
