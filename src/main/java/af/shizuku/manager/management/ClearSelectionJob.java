/*
 * Coroutine body that refreshes one app row and the row at adapter position 0. create copies the
 * job and binds the copy to a new continuation; invoke runs that copy's invokeSuspend straight
 * away; invokeSuspend does the work. The two branch values run identical code.
 */
package af.shizuku.manager.management;

public final class ClearSelectionJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int branch;
    public final AppItemHolder holder;

    /**
     * super(2, ...) declares two parameters, the scope and the continuation, for the Function2
     * form.
     */
    public ClearSelectionJob(AppItemHolder holder, kotlin.coroutines.Continuation continuation, int branch) {
        super(2, continuation);
        this.branch = branch;
        this.holder = holder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.branch) {
            case 0:
                return new ClearSelectionJob(this.holder, continuation, 0);
            default:
                return new ClearSelectionJob(this.holder, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuation;
        switch (this.branch) {
            case 0: {
                ClearSelectionJob job = (ClearSelectionJob) create(coroutineScope, cont);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // The result of invokeSuspend is ignored and Unit is returned, which holds because
                // the body never suspends.
                job.invokeSuspend(unit);
                return unit;
            }
            default: {
                ClearSelectionJob job = (ClearSelectionJob) create(coroutineScope, cont);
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
                // Rethrows if the coroutine was resumed with a failure, and in that case the
                // refresh is skipped.
                kotlin.ResultKt.throwOnFailure(obj);
                AppItemHolder appItemHolder = this.holder;
                int position = appItemHolder.getBindingAdapterPosition();
                // -1 is RecyclerView's NO_POSITION, returned when the holder is no longer bound to
                // a row, so a recycled holder triggers no notification.
                if (position != -1) {
                    // The fresh non-null payload makes RecyclerView rebind this single row through
                    // the payload bind path instead of a full rebind. Position 0 is then fully
                    // rebound as well.
                    appItemHolder.adapter.notifyItemRangeChanged(position, 1, new Object());
                    appItemHolder.adapter.notifyItemChanged(0);
                }
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                AppItemHolder appItemHolder2 = this.holder;
                int position2 = appItemHolder2.getBindingAdapterPosition();
                if (position2 != -1) {
                    appItemHolder2.adapter.notifyItemRangeChanged(position2, 1, new Object());
                    appItemHolder2.adapter.notifyItemChanged(0);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
