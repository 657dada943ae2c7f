/*
 * On each broadcast calls RestoreHelper.restore with the context and the fixed argument 4, without
 * reading the intent.
 */
package af.shizuku.manager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import restore.RestoreHelper;

public final class NotifRestoreReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        RestoreHelper.restore(context, 4);
    }
}
