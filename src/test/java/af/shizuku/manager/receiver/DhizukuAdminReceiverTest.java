package af.shizuku.manager.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import af.shizuku.manager.R;
import af.shizuku.manager.admin.DhizukuAdminReceiver;

/** The device admin receiver, declared with its device_admin policies, told that it was enabled and disabled. */
@RunWith(RobolectricTestRunner.class)
public class DhizukuAdminReceiverTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void enabledAndDisabledAreShown() throws Exception {
        ComponentName admin = new ComponentName(context, DhizukuAdminReceiver.class);
        ActivityInfo info = context.getPackageManager().getReceiverInfo(admin, PackageManager.GET_META_DATA);
        assertEquals("android.permission.BIND_DEVICE_ADMIN", info.permission);
        assertTrue(info.metaData.containsKey(DeviceAdminReceiver.DEVICE_ADMIN_META_DATA));

        DevicePolicyManager dpm = context.getSystemService(DevicePolicyManager.class);
        shadowOf(dpm).setDeviceOwner(admin);
        context.sendBroadcast(new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setComponent(admin));
        shadowOf(Looper.getMainLooper()).idle();

        // setBackupServiceEnabled, which onEnabled also calls, has no Robolectric shadow: the
        // framework call fails here and the receiver swallows it, as it does for a non-owner
        assertEquals(context.getString(R.string.dhizuku_device_owner_enabled), ShadowToast.getTextOfLatestToast());

        context.sendBroadcast(new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED).setComponent(admin));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.dhizuku_device_owner_disabled), ShadowToast.getTextOfLatestToast());
    }
}
