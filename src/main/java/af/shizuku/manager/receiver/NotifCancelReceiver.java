package af.shizuku.manager.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import notifier.AttemptNotifier;

/** Sent by the settings after a change is applied: the attempt notification is taken away. */
public final class NotifCancelReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getSystemService(NotificationManager.class).cancel(AttemptNotifier.ID);
    }
}
