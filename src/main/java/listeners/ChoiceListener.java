package listeners;

import android.app.Activity;
import android.content.DialogInterface;

import af.shizuku.manager.adb.FakeAdbPairingActivity;

import java.util.concurrent.CountDownLatch;

/**
 * The fake ADB pairing dialog's buttons: kind 0 allows the connection, kind 1 denies it. Either
 * answer is kept in {@link #allowed}, releases {@link FakeAdbPairingActivity#pairingLatch} for the
 * waiting server and closes the activity.
 */
public final class ChoiceListener implements DialogInterface.OnClickListener {

    /** The last answer given in the dialog; read after the latch is released. */
    public static volatile boolean allowed;

    public final Activity activity;
    public final int kind;

    public ChoiceListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        allowed = kind == 0;
        CountDownLatch latch = FakeAdbPairingActivity.pairingLatch;
        if (latch != null) latch.countDown();
        FakeAdbPairingActivity.dialogShowing.set(false);
        activity.finish();
    }
}
