package support;

import android.content.Context;

import app.shizuku.api.ShizukuPermissions;

/** Exempts the app from battery optimization through the privileged server, without asking the user. */
public final class PermissionRequester {
    public static final PermissionRequester INSTANCE = new PermissionRequester();

    private PermissionRequester() {}

    public void request(Context context) {
        ShizukuPermissions.newProcess(new String[]{"cmd", "deviceidle", "whitelist", "+" + context.getPackageName()}).waitFor();
    }
}
