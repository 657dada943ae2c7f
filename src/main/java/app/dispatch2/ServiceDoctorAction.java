/*
 * Function0 callbacks bound to one ServiceDoctorActivity. invoke switches on kind to launch a
 * settings intent, a helper launcher or a help dialog, and always returns Unit; only the default
 * branch starts asynchronous work.
 */
package app.dispatch2;

import af.shizuku.manager.R;
import af.shizuku.manager.settings.ServiceDoctorActivity;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function0;

import app.shizuku.support.DevelopmentSettings;
import app.shizuku.support.ToggleAdbWirelessSetting;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import widget.CopyCommandListener;

/**
 * kind picks the step. 0 requests a battery exemption, 1 shows WRITE_SECURE_SETTINGS help, 2 opens
 * app details, 3 and 4 developer options, 5 wireless debugging, and any other kind launches
 * the activity's diagnostics task (SuspendTaskLambda kind 5) on the activity scope.
 */
public final class ServiceDoctorAction implements Function0<Unit> {
    public final int kind;
    public final ServiceDoctorActivity activity;

    public ServiceDoctorAction(ServiceDoctorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        int $kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ServiceDoctorActivity activity = this.activity;

        switch ($kind) {
            case 0:
                // batteryLauncher may be null. In that case, or if launch throws
                // IllegalStateException, the intent is started directly and no result reaches the
                // launcher's callback.
                ActivityResultLauncher<Intent> launcher = activity.batteryLauncher;
                Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                // The data URI names this app's package, as package: followed by getPackageName(),
                // which the exemption request needs.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                try {
                    if (launcher != null) {
                        launcher.launch(intent);
                    } else {
                        activity.startActivity(intent);
                    }
                } catch (IllegalStateException e) {
                    activity.startActivity(intent);
                }
                break;
            case 1:
                String permission = "WRITE_SECURE_SETTINGS";
                // The command is built from the runtime package name, so the copied text names
                // this install's package.
                String command = "adb shell pm grant " + activity.getPackageName() + " android.permission.WRITE_SECURE_SETTINGS";
                Object[] args = new Object[]{permission, command};

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                builder.setTitle(R.string.wadb_permission_error_notification_title);

                // args fill the message format in order, the permission name first and then the
                // command. The copy button is given the same command string.
                String dialogMessage = activity.getString(R.string.dialog_adb_pairing_accessibility_permission, args);
                builder.setMessage(dialogMessage);

                CopyCommandListener copyListener = new CopyCommandListener(1, activity, command);
                builder.setPositiveButton(R.string.home_adb_dialog_view_command_copy_button, copyListener);

                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                break;
            case 2:
                activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName())));
                break;
            case 3:
                DevelopmentSettings.DEVELOPMENT_SETTINGS.launch(activity);
                break;
            case 4:
                DevelopmentSettings.DEVELOPMENT_SETTINGS.launch(activity);
                break;
            case 5:
                ToggleAdbWirelessSetting.TOGGLE_ADB_WIRELESS.launch(activity);
                break;
            default:
                // EmptyCoroutineContext adds nothing, so the task runs with the activity scope's
                // own context and is cancelled with that scope. CoroutineStart.DEFAULT schedules
                // it right away.
                kotlin.jvm.functions.Function2 taskLambda = activity.diagnosticsTask;
                BuildersKt.launch(activity.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, taskLambda);
                break;
        }
        return unit;
    }
}
