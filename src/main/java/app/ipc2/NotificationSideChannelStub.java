/*
 * Binder-backed base for the side channel, with transactionBase set to zero at class load.
 */
package app.ipc2;

import android.os.Binder;

public abstract class NotificationSideChannelStub extends Binder implements NotificationSideChannel {
    public static final int transactionBase;

    static {
        transactionBase = 0;
    }
}
