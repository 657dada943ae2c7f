package widget;

import af.shizuku.manager.R;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/** Dialog button that copies a command. Kind 1 puts the command on the clipboard and says so. */
public final class CopyCommandListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;
    public final String command;

    public CopyCommandListener(int kind, Context context, String command) {
        this.kind = kind;
        this.context = context;
        this.command = command;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // kind 1
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText("command", command));
        Toast.makeText(context, context.getString(R.string.toast_copied_to_clipboard, command), Toast.LENGTH_SHORT).show();
    }
}
