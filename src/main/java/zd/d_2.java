package zd;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import notifier.AttemptNotifier;

/** The server's ongoing notification that flow.FlowCollectorAdapter (kind 0) puts its service in the foreground with. */
public final class d_2 {
    private d_2() {}

    public static Notification h(Context context, String title) {
        AttemptNotifier.createChannel(context);
        return new NotificationCompat.Builder(context, AttemptNotifier.CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(title)
                .setOngoing(true)
                .build();
    }
}
