package actions;

import android.content.Intent;
import android.view.View;

import af.shizuku.manager.starter.StarterActivity;
import app.shizuku.support.ShizukuStatus;

/**
 * A snackbar's action, by kind. Kind 2 (the version-skew snackbar's Restart) starts the server
 * again through the starter, the way it runs now: in the root shell when it runs as root,
 * otherwise over ADB.
 */
public final class ActionListener implements View.OnClickListener {
    public final int kind;

    public ActionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            Intent starter = new Intent(view.getContext(), StarterActivity.class);
            if (ShizukuStatus.isRunningAsRoot()) starter.putExtra(StarterActivity.EXTRA_IS_ROOT, true);
            view.getContext().startActivity(starter);
        }
    }
}
