package af.shizuku.manager.home;

import af.shizuku.manager.R;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import support.ServiceLauncher;

/**
 * The mode selects the action. 0 launches the service, 1 shows the sentry offline notice, 7 opens
 * the store page of packageName, and any other value opens SystemHubActivity.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final int mode;
    public final Context context;

    public HomeClickListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    /** The package a row of the root compatibility list names (mode 7). */
    public String packageName;

    /** Mode 7: a root compatibility row of an app that is not installed opens its store page. */
    public HomeClickListener(int mode, String packageName, Context context) {
        this(context, mode);
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 7: {
                this.context.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + this.packageName)));
                return;
            }
            default: {
                Context context = this.context;
                Activity activity;
                // Walks down the ContextWrapper base contexts to reach the Activity, so the hub
                // starts in the current task without FLAG_ACTIVITY_NEW_TASK. If the chain ends
                // before an Activity, a ClassCastException is thrown and nothing starts.
                if (!(context instanceof Activity)) {
                    Context current = context;
                    do {
                        if (!(current instanceof ContextWrapper)) {
                            throw new ClassCastException("Context instance " + context + " is not Activity");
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
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                builder.setTitle(R.string.sentry_offline_notice_title);
                builder.setMessage(R.string.sentry_offline_notice_learn_more);
                builder.setPositiveButton(android.R.string.ok, null);
                // The GitHub action passes the same context to HomeDialogClickListener with mode
                // 4.
                builder.setNeutralButton(R.string.update_view_on_github, new HomeDialogClickListener(context, 4));
                builder.show();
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
