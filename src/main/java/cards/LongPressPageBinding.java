package cards;

import af.shizuku.manager.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import errors.ErrorLogger;

/** View binding for {@code R.layout.home_server_status}, the server status card's content. */
public final class LongPressPageBinding {
    public final View statusIndicator;
    public final ImageView icon;
    public final TextView title;
    public final MaterialButton sentryButton;
    public final TextView summary;
    public final Chip systemHubChip;
    public final Chip activityLogChip;

    public LongPressPageBinding(View statusIndicator, ImageView icon, TextView title, MaterialButton sentryButton,
            TextView summary, Chip systemHubChip, Chip activityLogChip) {
        this.statusIndicator = statusIndicator;
        this.icon = icon;
        this.title = title;
        this.sentryButton = sentryButton;
        this.summary = summary;
        this.systemHubChip = systemHubChip;
        this.activityLogChip = activityLogChip;
    }

    /** Inflates the layout into parent; null, after logging the first missing view, when one is absent. */
    public static LongPressPageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.home_server_status, parent, false);
        parent.addView(view);
        int[] ids = {R.id.status_indicator, android.R.id.icon, android.R.id.title, R.id.btn_sentry_offline,
                android.R.id.summary, R.id.btn_system_hub, R.id.btn_activity_log};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = view.findViewById(ids[i]);
            if (found[i] == null) {
                ErrorLogger.log("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
                return null;
            }
        }
        return new LongPressPageBinding(found[0], (ImageView) found[1], (TextView) found[2], (MaterialButton) found[3],
                (TextView) found[4], (Chip) found[5], (Chip) found[6]);
    }
}
