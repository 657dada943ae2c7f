package app.shizuku.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** A screen of the system settings, opened with the named preference highlighted when one is given. */
public abstract class SettingsLink {
    public final String action;
    public final String name;

    public SettingsLink(String action, String name) {
        this.action = action;
        this.name = name;
    }

    public Intent createIntent(Context context) {
        Intent intent = new Intent(action);
        if (name != null) {
            Bundle args = new Bundle();
            args.putString(":settings:fragment_args_key", name);
            intent.putExtra(":settings:fragment_args_key", name);
            intent.putExtra(":settings:show_fragment_args", args);
        }
        return intent;
    }

    /** Opens the screen; throws ActivityNotFoundException where the system has none. */
    public void launch(Context context) {
        context.startActivity(createIntent(context));
    }
}
