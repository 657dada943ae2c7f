package af.shizuku.manager.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

import af.shizuku.manager.R;
import af.shizuku.manager.server.StandInServer;
import af.shizuku.manager.service.ShizukuLiveService;
import af.shizuku.manager.service.WatchdogService;
import app.shizuku.api.ShizukuPermissions;

/** ShizukuLiveService and WatchdogService follow the server's state flow. */
@RunWith(RobolectricTestRunner.class)
public class ServerStateServicesTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void stopServer() {
        if (StandInServer.running() != null) StandInServer.running().stopSelf();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void liveServiceIsInForegroundWhileServerRuns() {
        ServiceController<ShizukuLiveService> controller =
                Robolectric.buildService(ShizukuLiveService.class, new Intent(context, ShizukuLiveService.class)).create().startCommand(0, 1);
        idle();
        ShadowService shadow = shadowOf(controller.get());
        assertNull(shadow.getLastForegroundNotification());

        StandInServer.start(0);
        idle();
        assertNotNull(shadow.getLastForegroundNotification());
        assertEquals(ShizukuLiveService.NOTIFICATION_ID, shadow.getLastForegroundNotificationId());
        assertFalse(shadow.isForegroundStopped());

        ShizukuPermissions.stop();
        idle();
        assertTrue(shadow.isForegroundStopped());
        assertTrue(shadow.getNotificationShouldRemoved());
        controller.destroy();
    }

    @Test
    public void watchdogNotifiesWhenServerGoesAway() {
        ServiceController<WatchdogService> controller =
                Robolectric.buildService(WatchdogService.class, new Intent(context, WatchdogService.class)).create().startCommand(0, 1);
        StandInServer.start(2000);
        idle();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertNull(shadowOf(manager).getNotification(WatchdogService.CRASH_NOTIFICATION_ID));

        StandInServer.running().stopSelf();
        idle();
        assertEquals(context.getString(R.string.watchdog_shizuku_crashed_title),
                shadowOf(shadowOf(manager).getNotification(WatchdogService.CRASH_NOTIFICATION_ID)).getContentTitle().toString());
        controller.destroy();
    }
}
