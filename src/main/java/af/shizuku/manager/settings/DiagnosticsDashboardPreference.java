package af.shizuku.manager.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

/** The diagnostics dashboard row; refresh redraws it after a warning is dismissed. */
public final class DiagnosticsDashboardPreference extends Preference {
    public DiagnosticsDashboardPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void refresh() {
        notifyChanged();
    }
}
