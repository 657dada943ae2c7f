/*
 * Base for the settings intents. The two-argument constructor targets developer settings; the
 * no-argument one targets app notification settings and makes the intent carry this app's package
 * name.
 */
package app.shizuku.support;

import android.content.Context;
import android.content.Intent;

public abstract class SettingsIntent extends SettingsLink {
    public final int mode;

    public SettingsIntent(String str, int i) {
        // Bit 2 of i drops str, e.g. 3 yields null and 1 keeps it.
        super("android.settings.APPLICATION_DEVELOPMENT_SETTINGS", (i & 2) != 0 ? null : str);
        this.mode = 0;
    }

    @Override
    public Intent createIntent(Context context) {
        // Only mode 1, set by the no-argument constructor, adds the package extra.
        switch (this.mode) {
            case 1:
                Intent intentCreateIntent = super.createIntent(context);
                intentCreateIntent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                return intentCreateIntent;
            default:
                return super.createIntent(context);
        }
    }

    public SettingsIntent() {
        super("android.settings.APP_NOTIFICATION_SETTINGS", null);
        this.mode = 1;
    }
}
