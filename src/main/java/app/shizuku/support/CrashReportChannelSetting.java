/*
 * Builds intents that open this app's notification settings. The no-argument SettingsIntent
 * constructor supplies the notification-settings action and the package extra, and kind 0 also
 * names the "crash_reports" channel.
 */
package app.shizuku.support;

import android.content.Context;
import android.content.Intent;

public final class CrashReportChannelSetting extends SettingsIntent {
    public static final CrashReportChannelSetting CRASH_REPORTS = new CrashReportChannelSetting(0);
    public static final CrashReportChannelSetting APP_NOTIFICATIONS = new CrashReportChannelSetting(1);
    public final int kind;

    public CrashReportChannelSetting(int i) {
        super();
        this.kind = i;
    }

    @Override
    public Intent createIntent(Context context) {
        // Kind 0 (CRASH_REPORTS) adds the channel id. Every other kind, such as 1
        // (APP_NOTIFICATIONS), gets the plain app-level intent.
        switch (this.kind) {
            case 0:
                Intent intentCreateIntent = super.createIntent(context);
                intentCreateIntent.putExtra("android.provider.extra.CHANNEL_ID", "crash_reports");
                return intentCreateIntent;
            default:
                return super.createIntent(context);
        }
    }
}
