package app.dispatch2;

import af.shizuku.manager.settings.BaseSettingsFragment;

import android.content.DialogInterface;
import android.view.View;

/**
 * kind 0 drops a closed dialog from its fragment's tracked dialogs (the other kinds, a Sentry
 * Android dialog's dismissal, are in left-out/).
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
                android.app.Dialog dialog = (android.app.Dialog) this.target;
                fragment.dialogs.remove(dialog);
                break;
            // the other kinds (a Sentry Android dialog's dismissal) are in left-out/
        }
    }
}
