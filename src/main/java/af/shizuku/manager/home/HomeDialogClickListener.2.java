package af.shizuku.manager.home;

import android.content.DialogInterface;

public final class HomeDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final HomeMenuAction handler;

    public HomeDialogClickListener(HomeMenuAction homeMenuActionHandler, int kind) {
        this.kind = kind;
        this.handler = homeMenuActionHandler;
    }

    /**
     * Both kinds run the same handler, and which button was pressed is ignored.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                int i = HomeActivity.stableFlag;
                this.handler.invoke();
                return;
            default:
                int i2 = HomeActivity.stableFlag;
                this.handler.invoke();
                return;
        }
    }
}
