package binding;

import android.view.View;

/** The binding of an activity-log row (item_activity_log): its root and the five views it shows. */
public final class ConfigState {
    public final View root;
    public final View action;
    public final View appName;
    public final View icon;
    public final View packageName;
    public final View timestamp;

    public ConfigState(View root, View action, View appName, View icon, View packageName, View timestamp) {
        this.root = root;
        this.action = action;
        this.appName = appName;
        this.icon = icon;
        this.packageName = packageName;
        this.timestamp = timestamp;
    }
}
