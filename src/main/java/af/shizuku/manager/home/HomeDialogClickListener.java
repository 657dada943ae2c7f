/*
 * Handles a dialog button press by running either a HomeMenuAction or one of several actions that
 * need only a context. Those actions open settings screens or a tab, copy the starter command to
 * the clipboard, or send it through a share chooser.
 */
package af.shizuku.manager.home;

import af.shizuku.manager.R;
import af.shizuku.manager.starter.StarterCommands;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import app.shizuku.support.FreeformSetting;
import app.shizuku.support.ShortcutSetting;
import app.shizuku.support.ToggleAdbWirelessSetting;
import app.ui.compat.UiUtils;
import painter.PainterResources;

/**
 * One listener serves several dialog buttons. The mode picks the action, and any value above 5
 * shares the starter command. Built with a HomeMenuAction, it runs that handler for either of its
 * kinds, whichever button was pressed.
 */
public final class HomeDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Context context;
    /**
     * Null when built from a context and a mode; when set, onClick ignores the mode entirely.
     */
    public final HomeMenuAction handler;

    public HomeDialogClickListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
        this.handler = null;
    }

    public HomeDialogClickListener(HomeMenuAction homeMenuActionHandler, int kind) {
        this.mode = kind;
        // The context is the handler's activity, but onClick never reaches the mode switch while
        // handler is set.
        this.context = homeMenuActionHandler.activity;
        this.handler = homeMenuActionHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (handler != null) {
            this.handler.invoke();
            return;
        }
        switch (mode) {
            case 0:
                io.sentry.config.a_2.R(this.context);
                return;
            case 1:
                {
                    Context ctx = this.context;
                    ShortcutSetting.INSTANCE.launch(ctx);
                    return;
                }
            case 2:
                {
                    Context ctx = this.context;
                    ToggleAdbWirelessSetting.TOGGLE_ADB_WIRELESS.launch(ctx);
                    return;
                }
            case 3:
                {
                    FreeformSetting setting = FreeformSetting.INSTANCE;
                    Context ctx = this.context;
                    Intent intent = setting.createIntent(ctx);
                    // NEW_TASK lets startActivity run from a context that is not an activity, and
                    // MULTIPLE_TASK asks for a separate task instead of reusing an existing one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    intent.putExtra("android.intent.extra.WINDOW_MODE", 5);
                    intent.putExtra("com.samsung.android.intent.extra.LAUNCH_MODE", 4);
                    // Any exception from startActivity falls back to setting.launch, so the setting
                    // is still reached when the intent with extras is rejected.
                    try {
                        ctx.startActivity(intent);
                    } catch (Exception ex) {
                        setting.launch(ctx);
                    }
                    return;
                }
            case 4:
                UiUtils.openCustomTab(this.context, "https://tracker.example/project/issues");
                return;
            case 5:
                {
                    // The command is read when the button is pressed, not when the listener is
                    // built.
                    String command = StarterCommands.getCommand();
                    Context ctx = this.context;
                    // The toast shows only when copyToClipboard reports success; a false result
                    // shows nothing.
                    if (PainterResources.copyToClipboard(ctx, command)) {
                        Toast.makeText(ctx, ctx.getString(R.string.toast_copied_to_clipboard), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            default:
                {
                    // Any mode outside 0 to 5, negative values included, lands here and sends the
                    // starter command as plain text.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", StarterCommands.getCommand());
                    int sendLabel = R.string.home_adb_dialog_view_command_button_send;
                    Context ctx = this.context;
                    // createChooser makes the user pick a target each time, under the send
                    // button's label.
                    ctx.startActivity(Intent.createChooser(intent, ctx.getString(sendLabel)));
                    return;
                }
        }
    }
}
