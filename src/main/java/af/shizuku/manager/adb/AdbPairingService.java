package af.shizuku.manager.adb;

import af.shizuku.manager.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.net.ConnectException;

import adb.AdbKey;
import adb.AdbKeyStoreException;
import adb.PreferenceAdbKeyStore;
import adb.WrongPairingCodeException;

import app.shizuku.adbstarter.NsdDiscovery;

import dhizuku.AppPreferences;

import io.sentry.d5_2;

/**
 * The foreground service that pairs with wireless debugging from its notification: "start"
 * searches for the pairing service, the notification then asks for the pairing code (a reply,
 * or {@link AdbPairingDialogActivity}), "reply" pairs with it and the notification says whether
 * it succeeded; "stop" ends the search.
 */
public class AdbPairingService extends Service {
    public static final int NOTIFICATION_ID = 1;
    public static final String ACTION_START = "start";
    public static final String ACTION_STOP = "stop";
    public static final String ACTION_REPLY = "reply";
    public static final String EXTRA_PORT = "paring_port";
    public static final String EXTRA_CODE = "paring_code";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private NsdDiscovery discovery;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = d5_2.f(getString(R.string.notification_channel_adb_pairing));
            d5_2.s(channel);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (ACTION_STOP.equals(action)) {
            stopSearch();
            stopForeground(true);
            stopSelf();
        } else if (ACTION_REPLY.equals(action)) {
            // The code comes as the notification's reply, or as an extra from the dialog activity.
            Bundle input = RemoteInput.getResultsFromIntent(intent);
            CharSequence code = input != null ? input.getCharSequence(EXTRA_CODE) : intent.getStringExtra(EXTRA_CODE);
            int port = intent.getIntExtra(EXTRA_PORT, -1);
            startForeground(NOTIFICATION_ID, builder(R.string.notification_adb_pairing_working_title).build());
            pair(port, code == null ? "" : code.toString().trim());
        } else {
            startForeground(NOTIFICATION_ID, builder(R.string.notification_adb_pairing_searching_for_service_title)
                    .addAction(action(R.string.notification_adb_pairing_stop_searching, new Intent(this, AdbPairingService.class).setAction(ACTION_STOP), null))
                    .build());
            if (discovery == null) {
                discovery = new NsdDiscovery(this, "_adb-tls-pairing._tcp", port -> handler.post(() -> onPortFound(port)));
            }
            discovery.start();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopSearch();
        super.onDestroy();
    }

    private void stopSearch() {
        if (discovery != null) discovery.stop();
    }

    /** The pairing service was found: the notification asks for its code. */
    private void onPortFound(int port) {
        if (discovery == null || !discovery.isRunning()) return;
        notify(codeInput(builder(R.string.notification_adb_pairing_service_found_title), port,
                R.string.notification_adb_pairing_input_paring_code).build());
    }

    private void pair(int port, String code) {
        new Thread(() -> {
            Throwable error = null;
            try {
                AdbKey key = new AdbKey(new PreferenceAdbKeyStore(AppPreferences.preferences));
                if (!new AdbPairingClient("127.0.0.1", port, code, key).start()) error = new IllegalStateException();
            } catch (Throwable e) {
                error = e;
            }
            Throwable result = error;
            handler.post(() -> onPaired(port, result));
        }, "adb-pairing").start();
    }

    private void onPaired(int port, Throwable error) {
        if (error == null) {
            stopSearch();
            stopForeground(false);
            notify(builder(R.string.notification_adb_pairing_succeed_title)
                    .setContentText(getString(R.string.notification_adb_pairing_succeed_text)).build());
            stopSelf();
            return;
        }
        String text = error instanceof WrongPairingCodeException ? getString(R.string.paring_code_is_wrong)
                : error instanceof ConnectException ? getString(R.string.cannot_connect_port)
                : error instanceof AdbKeyStoreException ? getString(R.string.adb_error_key_store)
                : String.valueOf(error.getMessage());
        notify(codeInput(builder(R.string.notification_adb_pairing_failed_title).setContentText(text), port,
                R.string.notification_adb_pairing_retry).build());
    }

    /** Adds the code input: a reply action, and a tap that opens the dialog activity. */
    private Notification.Builder codeInput(Notification.Builder builder, int port, int label) {
        Intent reply = new Intent(this, AdbPairingService.class).setAction(ACTION_REPLY).putExtra(EXTRA_PORT, port);
        RemoteInput input = new RemoteInput.Builder(EXTRA_CODE).setLabel(getString(R.string.dialog_adb_pairing_paring_code)).build();
        Intent dialog = new Intent(this, AdbPairingDialogActivity.class).putExtra(EXTRA_PORT, port)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return builder.addAction(action(label, reply, input))
                .setContentIntent(PendingIntent.getActivity(this, 2, dialog, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    private Notification.Action action(int label, Intent intent, RemoteInput input) {
        // A reply is filled into the intent, so that one has to be mutable.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (input != null ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pending = Build.VERSION.SDK_INT >= 26 ? d5_2.g(this, intent, flags) : PendingIntent.getService(this, 1, intent, flags);
        Notification.Action.Builder builder = new Notification.Action.Builder(null, getString(label), pending);
        if (input != null) builder.addRemoteInput(input);
        return builder.build();
    }

    private Notification.Builder builder(int title) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? d5_2.c(this) : new Notification.Builder(this);
        return builder.setSmallIcon(R.drawable.ic_system_icon).setContentTitle(getString(title));
    }

    private void notify(Notification notification) {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
    }
}
