package af.shizuku.manager.management;

import android.content.Context;
import android.widget.Toast;

import app.context.ActivityLogger;

/**
 * Reports a freeze or unfreeze result. Success shows a toast, writes a log entry and refreshes the
 * row. Failure only shows a toast.
 */
public final class FreezeToggleJob extends bc.i_2 implements kc.p_2 {
    public final boolean success;
    public final Context context;
    public final boolean unfreeze;
    public final String label;
    public final String packageName;
    public final AppItemHolder holder;

    public FreezeToggleJob(boolean success, Context context, boolean unfreeze, String label, String packageName, AppItemHolder holder, zb.c continuation) {
        super(2, continuation);
        this.success = success;
        this.context = context;
        this.unfreeze = unfreeze;
        this.label = label;
        this.packageName = packageName;
        this.holder = holder;
    }

    @Override
    public final zb.c create(Object obj, zb.c continuation) {
        String packageName = this.packageName;
        AppItemHolder holder = this.holder;
        return new FreezeToggleJob(this.success, this.context, this.unfreeze, this.label, packageName, holder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FreezeToggleJob job = (FreezeToggleJob) create((wc.u_2) scope, (zb.c) continuation);
        vb.q_2 unit = vb.q_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zd.l_2.Z(obj);
        boolean success = this.success;
        Context context = this.context;
        // A failure is neither logged nor followed by a row refresh.
        if (success) {
            boolean unfreeze = this.unfreeze;
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, unfreeze ? "App unfrozen" : "App frozen", 0).show();
            ActivityLogger activityLogger = ActivityLogger.INSTANCE;
            // The log entry uses the same "Long-press: " prefix as the other long-press actions.
            String action = "Long-press: ".concat(unfreeze ? "unfreeze" : "freeze");
            ActivityLogger.log(this.label, this.packageName, action);
            AppItemHolder holder = this.holder;
            int position = holder.c();
            // With position -1 the row is not refreshed, but the toast and log entry have already
            // been done.
            if (position != -1) {
                holder.y.e(position);
            }
        } else {
            Toast.makeText(context, "Operation failed", 0).show();
        }
        return vb.q_2.a;
    }
}
