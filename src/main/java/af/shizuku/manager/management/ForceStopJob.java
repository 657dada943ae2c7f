/*
 * Coroutine body that reports a non-zero status by showing the holder's ADB-limited dialog; a
 * status of zero shows nothing. create copies the status, holder and context onto a new
 * continuation, and invoke runs that copy's invokeSuspend at once. Both branch values run the same
 * code.
 */
package af.shizuku.manager.management;

import android.content.Context;

public final class ForceStopJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int branch;
    /**
     * Result code from the caller. Only 0 counts as success here, so 1 and -1 both open the
     * dialog.
     */
    public final int status;
    public final AppItemHolder holder;
    public final Context context;

    public ForceStopJob(int status, AppItemHolder holder, Context context, kotlin.coroutines.Continuation continuation, int branch) {
        super(2, continuation);
        this.branch = branch;
        this.status = status;
        this.holder = holder;
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.branch) {
            case 0:
                Context context = this.context;
                return new ForceStopJob(this.status, this.holder, context, continuation, 0);
            default:
                Context context2 = this.context;
                return new ForceStopJob(this.status, this.holder, context2, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuation;
        switch (this.branch) {
            case 0: {
                ForceStopJob job = (ForceStopJob) create(coroutineScope, cont);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // Because invokeSuspend runs inline, the whole body finishes before invoke
                // returns.
                job.invokeSuspend(unit);
                return unit;
            }
            default: {
                ForceStopJob job = (ForceStopJob) create(coroutineScope, cont);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.branch) {
            case 0:
                // throwOnFailure rethrows a failed resume result, so the status check runs only
                // after a normal resume.
                kotlin.ResultKt.throwOnFailure(obj);
                if (this.status != 0) {
                    AppItemHolder.showAdbLimitedDialog(this.holder, this.context);
                }
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                if (this.status != 0) {
                    AppItemHolder.showAdbLimitedDialog(this.holder, this.context);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
