package af.shizuku.manager.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/** Kind 2, the status card's activity-log chip: opens the activity log. */
public final class HomeActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;
    public final Object holder;

    public HomeActionClickListener(int kind, Context context, Object holder) {
        this.kind = kind;
        this.context = context;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        context.startActivity(new Intent().setClassName(context, "af.shizuku.manager.activitylog.ActivityLogActivity"));
    }
}
