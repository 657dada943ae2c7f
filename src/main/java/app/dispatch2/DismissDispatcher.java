package app.dispatch2;

import af.shizuku.manager.settings.BaseSettingsFragment;

import android.content.DialogInterface;
import android.view.View;

/**
 * kind 0 drops a closed dialog from its fragment's openDialogs; any other kind runs a callback and
 * then forwards the dismissal.
 */
public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final int kind;
    public final View.OnCreateContextMenuListener owner;
    public final Object target;

    public DismissDispatcher(View.OnCreateContextMenuListener onCreateContextMenuListener, Object obj, int kind) {
        this.kind = kind;
        this.owner = onCreateContextMenuListener;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                BaseSettingsFragment fragment = (BaseSettingsFragment) this.owner;
                v0.f_2 dialog = (v0.f_2) this.target;
                fragment.openDialogs.remove(dialog);
                break;
            default:
                // Order: the target runnable runs first, then e is cleared, then f, if set, is
                // given the dismissal.
                io.sentry.android.core.n1_2 owner = (io.sentry.android.core.n1_2) this.owner;
                ((Runnable) this.target).run();
                owner.e = null;
                DialogInterface.OnDismissListener onDismissListener = owner.f;
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(dialogInterface);
                    break;
                }
                break;
        }
    }
}
