package m;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * A dialog's key listener (kind 2: the shell consent's): back closes the dialog and its screen
 * without an answer, as Deny does.
 */
public final class b_2 implements DialogInterface.OnKeyListener {
    public final Activity activity;
    public final int kind;

    public b_2(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) return false;
        dialog.dismiss();
        activity.finish();
        return true;
    }
}
