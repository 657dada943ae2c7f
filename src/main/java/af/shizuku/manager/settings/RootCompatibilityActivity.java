package af.shizuku.manager.settings;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The root compatibility screen. Its list (app/dispatch2/RootCompatibility*) is the root
 * compatibility work's; ManagementClickListener action 2 opens an app from its rows.
 */
public final class RootCompatibilityActivity extends AppCompatActivity {
}
