package app.dispatch;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/** The foreground start of API 34 and newer, which names the service's type. */
public final class j_2 {
    private j_2() {}

    public static void h(Service service, Notification notification) {
        service.startForeground(9999, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
    }
}
