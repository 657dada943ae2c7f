package af.shizuku.manager.management;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app management screen. Smallest version for the home screen's app management card, which
 * only names this class in its intent; the management screen's own version replaces it.
 */
public class ApplicationManagementActivity extends AppCompatActivity {
}
