/*
 * Runs one of two long-press menu actions for an app, logging each through ActivityLogger first.
 * The three-argument constructor sets branch 1, which asks the hosting
 * ApplicationManagementActivity to hide the package. The four-argument constructor sets branch 0,
 * which opens the system app details screen for the package.
 */
package af.shizuku.manager.management;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.context.ActivityLogger;

public final class AppMenuAction implements kotlin.jvm.functions.Function0<Object> {

    public final int branch;
    public final String label;
    public final String packageName;
    public final Context context;

    public AppMenuAction(Context context, String label, String packageName) {
        this.branch = 1;
        this.label = label;
        this.packageName = packageName;
        this.context = context;
    }

    /**
     * The holder argument is not stored.
     */
    public AppMenuAction(String label, String packageName, AppItemHolder appItemHolder, Context context) {
        this.branch = 0;
        this.label = label;
        this.packageName = packageName;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.branch;
        Context context = this.context;
        String pkg = this.packageName;
        String label = this.label;
        switch (i) {
            case 0:
                ActivityLogger activityLogger = ActivityLogger.INSTANCE;
                ActivityLogger.log(label, pkg, "Long-press: app_info");
                // The URI is built as "package:" plus the name, e.g. package:com.example.app,
                // which is the form the app details settings action takes.
                AppItemHolder.startActivityWithFade(context, new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", pkg, null)));
                return unit;
            default:
                ActivityLogger activityLogger2 = ActivityLogger.INSTANCE;
                ActivityLogger.log(label, pkg, "Long-press: hide_app");
                // When the context is not that activity, for instance a wrapped context, the
                // action is only logged and nothing is hidden.
                ApplicationManagementActivity applicationManagementActivity = context instanceof ApplicationManagementActivity ? (ApplicationManagementActivity) context : null;
                if (applicationManagementActivity != null) {
                    applicationManagementActivity.hideApp(pkg);
                }
                return unit;
        }
    }
}
