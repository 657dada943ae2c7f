/*
 * Receives a broadcast and passes only its context to AttemptNotifier.notifyAttempt, ignoring the
 * intent's contents.
 */
package af.shizuku.manager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import notifier.AttemptNotifier;

public final class NotifAttemptReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        AttemptNotifier.notifyAttempt(context);
    }
}
