package app.dispatch2;

import af.shizuku.manager.R$string;
import af.shizuku.manager.settings.ServiceDoctorActivity;

import alert.DialogParams;

import android.content.Intent;
import android.net.Uri;

import app.activityresult.ActivityResultLauncherImpl;
import app.snippets.SuspendTaskLambda;

import dialog.DialogBuilder;

import functions.UnitAction;

import support.SettingsShortcut;

import base.Unit;

import coroutine.CoroutineLauncher;

/**
 * kind picks the step. 0 requests a battery exemption, 1 shows WRITE_SECURE_SETTINGS help, 2 opens
 * app details, 3 and 4 developer options, 5 wireless debugging, and any other kind launches a
 * SuspendTaskLambda on the activity scope.
 */
public final class ServiceDoctorAction implements UnitAction {
    public final int kind;
    public final ServiceDoctorActivity activity;

    public ServiceDoctorAction(ServiceDoctorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int $kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ServiceDoctorActivity activity = this.activity;

        switch ($kind) {
            case 0:
                ActivityResultLauncherImpl launcher = activity.batteryLauncher;
                Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                // The request intent needs a package: URI that names this app.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                // Falls back to startActivity when there is no launcher or when launching throws
                // IllegalStateException.
                try {
                    if (launcher != null) {
                        launcher.launch2(intent);
                    } else {
                        activity.startActivity(intent);
                    }
                } catch (IllegalStateException e) {
                    activity.startActivity(intent);
                }
                break;
            case 1:
                String permission = "WRITE_SECURE_SETTINGS";
                String command = io.sentry.d_2.n("adb shell pm grant ", activity.getPackageName(), " android.permission.WRITE_SECURE_SETTINGS");
                // The permission name and the command fill the message string's format arguments;
                // the copy button receives the same command.
                Object[] args = new Object[]{permission, command};

                DialogBuilder builder = new DialogBuilder(activity);
                builder.setTitle(R$string.wadb_permission_error_notification_title);

                String dialogMessage = activity.getString(R$string.dialog_adb_pairing_accessibility_permission, args);
                ((DialogParams) builder.params).message = dialogMessage;

                CommandClickListener copyListener = new CommandClickListener(1, activity, command);
                builder.setPositiveButton(R$string.home_adb_dialog_view_command_copy_button, copyListener);

                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                break;
            case 2:
                SettingsShortcut.APP_DETAILS.open(activity);
                break;
            case 3:
                SettingsShortcut.DEVELOPER_OPTIONS.open(activity);
                break;
            case 4:
                SettingsShortcut.DEVELOPER_OPTIONS.open(activity);
                break;
            case 5:
                SettingsShortcut.WIRELESS_DEBUGGING.open(activity);
                break;
            default:
                SuspendTaskLambda taskLambda = new SuspendTaskLambda(activity, null, 5);
                CoroutineLauncher.launch(activity.scope, null, 0, taskLambda, 3);
                break;
        }
        return unit;
    }
}
