package af.shizuku.manager.adb;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The wireless debugging pairing screen (the wireless ADB work's); ActionClickListener action 7
 * closes it.
 */
public final class AdbPairingDialogActivity extends AppCompatActivity {
    public static final int DEFAULT_ID = 0;
}
