package af.shizuku.manager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Declared disabled in the manifest; the start-on-boot setting enables it (AppPreferences.updateSetting).
 * Starting the server at boot belongs to the server starter, not yet in the build: until then a
 * delivery does nothing.
 */
public final class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
