package af.shizuku.manager.starter;

import android.app.Activity;
import android.content.DialogInterface;

/** A dialog button that finishes the activity. */
public final class FinishListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    public FinishListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
