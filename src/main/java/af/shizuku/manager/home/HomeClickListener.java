package af.shizuku.manager.home;

import af.shizuku.manager.R;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import hub.SystemHubInterface;

import support.ServiceLauncher;

/**
 * The mode selects the action. 0 launches the service, 1 shows the sentry offline notice, and any
 * other value opens SystemHubActivity.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final int mode;
    public final Context context;

    public HomeClickListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default: {
                Context context = this.context;
                Activity activity;
                // Walks down the ContextWrapper base contexts to reach the Activity, so the hub
                // starts in the current task without FLAG_ACTIVITY_NEW_TASK. If the chain ends
                // before an Activity, throwContextCast is called and nothing starts.
                if (!(context instanceof Activity)) {
                    Context current = context;
                    do {
                        if (!(current instanceof ContextWrapper)) {
                            SystemHubInterface.throwContextCast(context);
                            return;
                        }
                        current = ((ContextWrapper) current).getBaseContext();
                    } while (!(current instanceof Activity));
                    activity = (Activity) current;
                } else {
                    activity = (Activity) context;
                }
                activity.startActivity(new Intent(activity, SystemHubActivity.class));
                return;
            }
            case 1: {
                Context context = this.context;
                pa.b_2 builder = new pa.b_2(context);
                builder.A(R.string.sentry_offline_notice_title);
                builder.t(R.string.sentry_offline_notice_learn_more);
                builder.y(android.R.string.ok, null);
                // The GitHub action passes the same context to HomeDialogClickListener with mode
                // 4.
                builder.x(R.string.update_view_on_github, new HomeDialogClickListener(context, 4));
                builder.s();
                return;
            }
            case 0: {
                Context context = this.context;
                ServiceLauncher.INSTANCE.launch(context);
                return;
            }
        }
    }
}
