/*
 * Binder interface whose descriptor is the dotted name, with each $ replaced by a period.
 */
package app.ipc2;

import android.os.IInterface;

public interface NotificationSideChannel extends IInterface {
    public static final String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');
}
