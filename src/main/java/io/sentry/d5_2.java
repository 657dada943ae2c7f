/*
 * Wraps single Android framework calls in static helpers that take the receiver object as a
 * parameter: notification channels and builders, foreground-service intents, receiver
 * registration, bitmap creation, ISO-8601 instant formatting, job constraints and a device-policy
 * setting. None keeps state. They are tied together only by the channel id "adb_pairing", which c,
 * d, e and f share, and by request code 1, which g and w share.
 */
package io.sentry;

import af.shizuku.manager.adb.AdbPairingDialogActivity;
import af.shizuku.manager.adb.AdbPairingService;
import af.shizuku.manager.adb.AdbPairingTutorialActivity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.admin.DevicePolicyManager;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.os.Handler;

import java.time.Instant;
import java.time.format.DateTimeFormatter;

public abstract class d5_2 {

    public static NotificationChannel A(String channelName) {
        // Creates a minimum-importance channel under the id "automation_service"; callers pass
        // only the visible name.
        return new NotificationChannel("automation_service",
                channelName, NotificationManager.IMPORTANCE_MIN);
    }

    public static void C(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void D(
            JobInfo.Builder builder,
            boolean required
    ) {
        builder.setRequiresStorageNotLow(required);
    }

    public static Notification.Builder c(
            AdbPairingService service
    ) {
        // Uses the same channel id that f creates, so notifications built here land on that
        // channel.
        return new Notification.Builder(service, "adb_pairing");
    }

    public static Notification.Builder d(Context context) {
        return new Notification.Builder(context, "adb_pairing");
    }

    public static NotificationChannel e(NotificationManager manager) {
        return manager.getNotificationChannel("adb_pairing");
    }

    public static NotificationChannel f(String channelName) {
        return new NotificationChannel("adb_pairing",
                channelName, NotificationManager.IMPORTANCE_HIGH);
    }

    public static PendingIntent g(
            Context context,
            Intent intent,
            int flags
    ) {
        // Request code 1 is fixed here and in w, so an equal intent with that code refers to one
        // PendingIntent.
        return PendingIntent.getForegroundService(context, 1, intent, flags);
    }

    public static Intent h(
            Context context,
            BroadcastReceiver receiver,
            IntentFilter filter,
            Handler handler
    ) {
        // A null permission means no permission check on senders. RECEIVER_NOT_EXPORTED keeps
        // other apps' broadcasts out, and onReceive runs on the handler's thread.
        return context.registerReceiver(
                receiver,
                filter,
                null,
                handler,
                Context.RECEIVER_NOT_EXPORTED
        );
    }

    public static Bitmap j(
            int width,
            int height,
            Bitmap.Config config,
            ColorSpace colorSpace
    ) {
        // The null first argument supplies no display metrics, and true requests an alpha channel.
        return Bitmap.createBitmap(
                null,
                width,
                height,
                config,
                true,
                colorSpace);
    }

    public static String m(Instant instant) {
        return DateTimeFormatter.ISO_INSTANT.format(instant);
    }

    // Does nothing.
    public static void p() {}

    public static void q(
            AdbPairingDialogActivity dialog,
            Intent intent
    ) {
        dialog.startForegroundService(intent);
    }

    public static void r(
            AdbPairingTutorialActivity tutorial,
            Intent intent
    ) {
        tutorial.startForegroundService(intent);
    }

    public static void s(NotificationChannel channel) {
        // A null sound and null audio attributes leave the channel silent.
        channel.setSound(null, null);
    }

    public static void u(
            DevicePolicyManager dpm,
            ComponentName admin
    ) {
        // Always enables, never disables, the backup service for the given admin component.
        dpm.setBackupServiceEnabled(admin, true);
    }

    public static void v(
            JobInfo.Builder builder,
            boolean required
    ) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static void w(
            Context context,
            Intent intent,
            int flags
    ) {
        // Makes the same call as g but discards the returned PendingIntent.
        PendingIntent.getForegroundService(context, 1, intent, flags);
    }
}
