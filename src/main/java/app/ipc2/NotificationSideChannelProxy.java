/*
 * Client side of the side channel; asBinder returns remote, which is null until assigned.
 */
package app.ipc2;

import android.os.IBinder;

public final class NotificationSideChannelProxy implements NotificationSideChannel {
    public IBinder remote;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }
}
