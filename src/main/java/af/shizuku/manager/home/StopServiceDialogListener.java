/*
 * Dialog button listener that stops the service for mode 0 and cancels the dialog for any other
 * mode.
 */
package af.shizuku.manager.home;

import android.content.DialogInterface;

import app.shizuku.api.ShizukuPermissions;
import app.shizuku.support.ServiceState;
import app.shizuku.support.ShellResults;

import java.util.concurrent.atomic.AtomicReference;

public final class StopServiceDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public StopServiceDialogListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                {
                    int page = HomeActivity.INITIAL_PAGE;
                    AtomicReference results = ShellResults.current;
                    // The state is set to STOPPING before the stop call, and any throwable from
                    // stop is discarded, so a failing stop never propagates out of onClick.
                    ShellResults.setState(ServiceState.STOPPING);
                    try {
                        ShizukuPermissions.stop();
                    } catch (Throwable ignored) {}
                    return;
                }
            default:
                dialog.cancel();
                return;
        }
    }
}
