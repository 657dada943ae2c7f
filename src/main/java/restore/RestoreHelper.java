package restore;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

/** Keeps the last notification posted under each id, so a dismissed one can be shown again. */
public final class RestoreHelper {

    private static final ConcurrentHashMap<Integer, Notification> posted = new ConcurrentHashMap<>();

    private RestoreHelper() {}

    public static void post(Context context, int id, Notification notification) {
        posted.put(id, notification);
        context.getSystemService(NotificationManager.class).notify(id, notification);
    }

    /** Shows again the notification last posted under id; nothing when none was posted. */
    public static void restore(Context context, int id) {
        Notification notification = posted.get(id);
        if (notification != null) {
            context.getSystemService(NotificationManager.class).notify(id, notification);
        }
    }
}
