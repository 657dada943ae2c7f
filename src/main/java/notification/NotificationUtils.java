package notification;

import af.shizuku.manager.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/** Builds the activity-log notification, on its own channel. */
public final class NotificationUtils {
    public static final String CHANNEL_ID = "activity_log";

    private NotificationUtils() {}

    public static Notification buildNotification(Context context, String message) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.settings_activity_log), NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_history_24)
                .setContentTitle(context.getString(R.string.settings_activity_log))
                .setContentText(message)
                .setAutoCancel(true)
                .build();
    }
}
