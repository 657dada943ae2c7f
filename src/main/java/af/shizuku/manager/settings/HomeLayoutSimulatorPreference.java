package af.shizuku.manager.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

/** The Personalisation row that previews the home layout; shown again to redraw after a layout switch changes. */
public final class HomeLayoutSimulatorPreference extends Preference {
    public HomeLayoutSimulatorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The screen this row stands on, where the switch of the same key is found. */
    public final PreferenceScreen getScreen() {
        return getPreferenceManager() == null ? null : getPreferenceManager().getPreferenceScreen();
    }

    /** Shows or hides the previewed card as its switch says. */
    public final void applyVisibility(View container, ImageView preview, boolean visible) {
        preview.setVisibility(visible ? View.VISIBLE : View.GONE);
        container.requestLayout();
    }
}
