/*
 * Coroutine body that reports the outcome of a freeze or unfreeze. On success it toasts which one
 * happened, logs it and rebinds the holder's row. On failure it only toasts a generic message and
 * logs nothing. The outcome is fixed at construction; create and invoke just copy the values onto
 * a new continuation and run the body inline.
 */
package af.shizuku.manager.management;

import android.content.Context;
import android.widget.Toast;

import app.context.ActivityLogger;

public final class FreezeToggleJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean success;
    public final Context context;
    /**
     * Chooses the wording: true gives "App unfrozen" and "Long-press: unfreeze", while false gives
     * "App frozen" and "Long-press: freeze".
     */
    public final boolean unfreeze;
    public final String label;
    public final String packageName;
    public final AppItemHolder holder;

    public FreezeToggleJob(boolean success, Context context, boolean unfreeze, String label, String packageName, AppItemHolder holder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.success = success;
        this.context = context;
        this.unfreeze = unfreeze;
        this.label = label;
        this.packageName = packageName;
        this.holder = holder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        String packageName = this.packageName;
        AppItemHolder holder = this.holder;
        return new FreezeToggleJob(this.success, this.context, this.unfreeze, this.label, packageName, holder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FreezeToggleJob job = (FreezeToggleJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        boolean success = this.success;
        Context context = this.context;
        if (success) {
            boolean unfreeze = this.unfreeze;
            Toast.makeText(context, unfreeze ? "App unfrozen" : "App frozen", Toast.LENGTH_SHORT).show();
            ActivityLogger activityLogger = ActivityLogger.INSTANCE;
            String action = "Long-press: ".concat(unfreeze ? "unfreeze" : "freeze");
            ActivityLogger.log(this.label, this.packageName, action);
            AppItemHolder holder = this.holder;
            int position = holder.getBindingAdapterPosition();
            // Skips the refresh when the holder has no adapter position, such as after it was
            // recycled.
            if (position != -1) {
                // No payload is passed, so the row is fully rebound rather than going through the
                // payload path.
                holder.adapter.notifyItemChanged(position);
            }
        } else {
            Toast.makeText(context, "Operation failed", Toast.LENGTH_SHORT).show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
