package notification;

import af.shizuku.manager.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/** Builds the activity-log notification that IconHelper.notifyActivity posts. */
public final class NotificationUtils {

    public static final String CHANNEL_ID = "activity_log";

    private NotificationUtils() {}

    public static Notification buildNotification(Context context, String message) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.settings_category_activity_log), NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_system_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .build();
    }
}
