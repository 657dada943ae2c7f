package listeners;

import android.content.DialogInterface;

import af.shizuku.manager.starter.StarterActivity;

/** A dialog button; kind 4 is the starter's Retry after an error: the start runs again. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object binding;
    public final Object target;

    public DialogClickListener(int kind, Object binding, Object target) {
        this.kind = kind;
        this.binding = binding;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((StarterActivity) target).start();
    }
}
