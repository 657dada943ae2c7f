package af.shizuku.manager.starter;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that starts the server (extras af.shizuku.manager.extra.IS_ROOT / IS_SYSTEM). Only
 * the class its callers start is here yet; the starter screen itself is the server work's.
 */
public class StarterActivity extends AppCompatActivity {
}
