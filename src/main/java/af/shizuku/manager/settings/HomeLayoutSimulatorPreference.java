package af.shizuku.manager.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

/** The Personalisation row that previews the home layout; shown again to redraw after a layout switch changes. */
public final class HomeLayoutSimulatorPreference extends Preference {
    public HomeLayoutSimulatorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
