package dispatch;

import android.app.Activity;
import android.content.DialogInterface;

import listeners.ChoiceListener;

/** Kind 2: the fake ADB pairing dialog was cancelled, which answers as Deny. */
public final class DispatchCancelListener implements DialogInterface.OnCancelListener {

    public final int kind;
    public final Activity activity;

    public DispatchCancelListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        new ChoiceListener(activity, 1).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
