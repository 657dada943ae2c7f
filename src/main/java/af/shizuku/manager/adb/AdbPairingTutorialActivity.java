package af.shizuku.manager.adb;

import af.shizuku.manager.R;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.sentry.d5_2;

/**
 * How to pair from the notification: the steps, and whether this app's notifications are
 * blocked. Opening it starts {@link AdbPairingService}, whose notification takes the code.
 */
public final class AdbPairingTutorialActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.adb_pairing_tutorial_title);
        boolean blocked = !getSystemService(NotificationManager.class).areNotificationsEnabled();
        TextView text = new TextView(this);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(getString(R.string.adb_pairing_tutorial_content_steps) + "\n\n"
                + getString(blocked ? R.string.adb_pairing_tutorial_content_notification_blocked
                        : R.string.adb_pairing_tutorial_content_notification) + "\n\n"
                + getString(R.string.adb_pairing_tutorial_content_enter_pairing_code) + "\n\n"
                + getString(R.string.adb_pairing_tutorial_content_finish));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
        Intent intent = new Intent(this, AdbPairingService.class).setAction(AdbPairingService.ACTION_START);
        if (Build.VERSION.SDK_INT >= 26) {
            d5_2.r(this, intent);
        } else {
            startService(intent);
        }
    }
}
