package af.shizuku.manager.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowService;

import af.shizuku.manager.Launcher;
import af.shizuku.manager.R;
import af.shizuku.manager.home.HomeActivity;
import af.shizuku.manager.server.StandInServer;
import af.shizuku.manager.service.ShizukuLiveService;
import af.shizuku.manager.service.WatchdogService;
import dhizuku.AppPreferences;

/** ShizukuLiveService and WatchdogService, started with the app, follow the server's state. */
@RunWith(RobolectricTestRunner.class)
public class ServerStateServicesTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);
    private ServiceController<ShizukuLiveService> live;
    private ServiceController<WatchdogService> watchdog;

    @Before
    @After
    public void stopServer() {
        if (StandInServer.running() != null) StandInServer.running().stopSelf();
    }

    @After
    public void stopServices() {
        if (live != null) live.destroy();
        if (watchdog != null) watchdog.destroy();
    }

    /** Starts the app after its onboarding and creates the services its start asked for. */
    private HomeActivity startApp() {
        AppPreferences.preferences.edit().putBoolean("onboarding_seen", true).commit();
        HomeActivity home = (HomeActivity) Launcher.start();
        for (Intent started : shadowOf(app).getAllStartedServices()) {
            String name = started.getComponent().getClassName();
            if (name.equals(ShizukuLiveService.class.getName())) {
                live = Robolectric.buildService(ShizukuLiveService.class, started).create().startCommand(0, 1);
            } else if (name.equals(WatchdogService.class.getName())) {
                watchdog = Robolectric.buildService(WatchdogService.class, started).create().startCommand(0, 1);
            }
        }
        assertNotNull("the app's start starts ShizukuLiveService", live);
        assertNotNull("the app's start starts WatchdogService", watchdog);
        ShadowLooper.idleMainLooper();
        return home;
    }

    private Notification watchdogNotice() {
        return shadowOf(manager).getNotification(WatchdogService.CRASH_NOTIFICATION_ID);
    }

    @Test
    public void aRootStartFromHomePostsTheLiveNotificationAndTheMenusStopRemovesItWithNoNotice() throws InterruptedException {
        HomeActivity home = startApp();
        ShadowService shadow = shadowOf(live.get());
        assertNull(shadow.getLastForegroundNotification());

        Launcher.waitFor("the root card", () -> Launcher.find(home, "Start (for rooted devices)") != null);
        Launcher.withText(home.getWindow().getDecorView(), "Start").performClick();
        Launcher.follow(shadowOf(home).getNextStartedActivity());
        Launcher.waitFor("the live notification", () -> shadow.getLastForegroundNotification() != null && !shadow.isForegroundStopped());
        assertEquals(ShizukuLiveService.NOTIFICATION_ID, shadow.getLastForegroundNotificationId());
        assertEquals("System Bridge Active", shadowOf(shadow.getLastForegroundNotification()).getContentTitle().toString());

        assertTrue(shadowOf(home).clickMenuItem(R.id.action_stop));
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.waitFor("the live notification gone", shadow::isForegroundStopped);
        assertTrue(shadow.getNotificationShouldRemoved());
        assertNull(StandInServer.running());
        assertNull(watchdogNotice());
    }

    @Test
    public void theServerStoppingByItselfPostsTheWatchdogNoticeAndARestartLeavesNone() {
        startApp();
        StandInServer.start(0);
        ShadowLooper.idleMainLooper();
        // a restart of the running server: it stops and runs again, and no notice stays
        StandInServer.start(0);
        ShadowLooper.idleMainLooper();
        assertNull(watchdogNotice());

        StandInServer.running().stopSelf();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.watchdog_shizuku_crashed_title), shadowOf(watchdogNotice()).getContentTitle().toString());
    }
}
