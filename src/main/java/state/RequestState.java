package state;

import android.app.Dialog;

/** The permission request shown to the user: its dialog, until the user answers. */
public final class RequestState {
    public final Dialog dialog;

    public RequestState(Dialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
