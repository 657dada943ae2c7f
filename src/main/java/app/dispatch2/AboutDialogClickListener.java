/*
 * Routes a dialog button press to the about settings fragment. Every kind value and every button
 * index ends in the same handleDialogClick call on the stored fragment, so the listener keeps no
 * per-button state and ignores which.
 */
package app.dispatch2;

import af.shizuku.manager.settings.AboutSettingsFragment;

import android.content.DialogInterface;

public final class AboutDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AboutSettingsFragment fragment;

    public AboutDialogClickListener(AboutSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                fragment.handleDialogClick();
                break;
            case 1:
                fragment.handleDialogClick();
                break;
            default:
                fragment.handleDialogClick();
                break;
        }
    }
}
