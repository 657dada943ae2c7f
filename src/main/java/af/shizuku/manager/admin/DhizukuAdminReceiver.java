/*
 * Device admin receiver that shows a short toast when admin rights are granted or revoked. When
 * enabled, it also tries to turn on the backup service for its own component through
 * DevicePolicyManager.
 */
package af.shizuku.manager.admin;

import af.shizuku.manager.R;

import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public final class DhizukuAdminReceiver extends DeviceAdminReceiver {

    @Override
    public final void onDisabled(Context context, Intent intent) {
        super.onDisabled(context, intent);
        Toast.makeText(context, R.string.dhizuku_device_owner_disabled, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onEnabled(Context context, Intent intent) {
        super.onEnabled(context, intent);
        Toast.makeText(context, R.string.dhizuku_device_owner_enabled, Toast.LENGTH_SHORT).show();
        // setBackupServiceEnabled throws a SecurityException unless the caller is device owner, so
        // any failure is ignored; the enabled toast has already been shown either way.
        try {
            Object systemService = context.getSystemService("device_policy");
            ((DevicePolicyManager) systemService).setBackupServiceEnabled(
                    new ComponentName(context, DhizukuAdminReceiver.class), true);
        } catch (Exception unused) {
        }
    }
}
