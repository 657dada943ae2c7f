package support;

import android.content.Context;

import app.shizuku.support.ToggleAdbWirelessSetting;

/**
 * The wireless-debugging search dialog's "Developer options" button: opens wireless debugging in
 * the developer options, where the service that the dialog looks for is turned on.
 */
public final class ServiceLauncher {
    public static final ServiceLauncher INSTANCE = new ServiceLauncher();

    private ServiceLauncher() {}

    public void launch(Context context) {
        ToggleAdbWirelessSetting.TOGGLE_ADB_WIRELESS.launch(context);
    }
}
