/*
 * Checks the encrypted "auth" extra of the launching intent against the token stored in
 * preferences, then finishes without showing any UI. A missing or empty token, or one that does
 * not match, posts a notification that opens the main screen. A match hands this activity and its
 * intent to the binder-sending call.
 */
package af.shizuku.manager.legacy;

import af.shizuku.manager.MainActivity;
import af.shizuku.manager.R;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.core.app.NotificationCompat;

import dhizuku.AppPreferences;

import app.shizuku.support.CryptoUtils;

import java.security.MessageDigest;

import kotlin.text.Charsets;

public final class ShellRequestHandlerActivity extends ComponentActivity {

    /**
     * Posts the given title and message resources as an auto-cancelling notification on the
     * auth_errors channel. Tapping it brings up MainActivity, with CLEAR_TOP and SINGLE_TOP
     * reusing an instance already on top.
     */
    public final void showAuthNotification(int titleResource, int messageResource) {
        String title = getString(titleResource);
        String content = getString(messageResource);

        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating one again with the same id does not reset the
        // user's settings for it.
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel("auth_errors", getString(R.string.notification_channel_auth_errors), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents from API 31. FLAG_UPDATE_CURRENT keeps the
        // newest intent's extras for request code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "auth_errors");
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.ic_system_icon);
        // A fixed id means a later auth failure replaces the earlier notification instead of
        // adding a second one.
        nm.notify(1450, builder.build());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent selfIntent = getIntent();
        String authEncoded = selfIntent.getStringExtra("auth");
        String authDecoded;
        if (authEncoded != null) {
            // A missing extra skips decryption and is then treated the same as an empty token
            // below.
            authDecoded = CryptoUtils.decrypt(authEncoded);
        } else {
            authDecoded = null;
        }

        String localAuthHash = AppPreferences.getToken();

        if(authDecoded == null || authDecoded.length() == 0) {
            showAuthNotification(R.string.notification_auth_missing_title, R.string.notification_auth_missing_message);
        }
        // Constant-time comparison of the supplied token with the stored one
        else if(!MessageDigest.isEqual(authDecoded.getBytes(Charsets.UTF_8), localAuthHash.getBytes(Charsets.UTF_8))) {
            showAuthNotification(R.string.notification_auth_invalid_title, R.string.notification_auth_invalid_message);
        }
        else {
            io.sentry.config.a_2.sendShizukuBinder(this, getIntent(), true);
        }
        // finish runs on every branch, so this activity never stays on screen.
        finish();
    }
}
