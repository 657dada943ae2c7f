package af.shizuku.manager.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import af.shizuku.manager.R;
import notifier.AttemptNotifier;

/** The notification receivers, each reached through its manifest entry by a broadcast. */
@RunWith(RobolectricTestRunner.class)
public class NotificationReceiversTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final ShadowNotificationManager notifications =
            shadowOf(context.getSystemService(NotificationManager.class));

    private void send(Class<?> receiver) {
        context.sendBroadcast(new Intent(context, receiver));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void attemptThenCancelThenRestore() {
        send(NotifAttemptReceiver.class);
        assertNotNull(notifications.getNotification(AttemptNotifier.ID));
        assertEquals(context.getString(R.string.notification_service_starting),
                shadowOf(notifications.getNotification(AttemptNotifier.ID)).getContentTitle().toString());

        send(NotifCancelReceiver.class);
        assertNull(notifications.getNotification(AttemptNotifier.ID));

        send(NotifRestoreReceiver.class);
        assertNotNull(notifications.getNotification(AttemptNotifier.ID));
        assertEquals(1, notifications.size());
    }
}
