package notifier;

import af.shizuku.manager.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import restore.RestoreHelper;

/** Posts the notification that the server's start is being attempted. */
public final class AttemptNotifier {

    /** The attempt notification's id: NotifRestoreReceiver restores it and NotifCancelReceiver cancels it. */
    public static final int ID = 4;
    public static final String CHANNEL = "service_status";

    private AttemptNotifier() {}

    /** The "service status" channel that the server's notifications are posted on. */
    public static void createChannel(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.notification_channel_service_status), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public static void notifyAttempt(Context context) {
        createChannel(context);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(context.getString(R.string.notification_service_starting))
                .build();
        RestoreHelper.post(context, ID, notification);
    }
}
