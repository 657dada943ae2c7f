package af.shizuku.manager.management;

import android.content.Context;

/**
 * Both branches behave the same. A non-zero status opens the limited-ADB dialog, and status 0
 * shows nothing.
 */
public final class ForceStopJob extends bc.i_2 implements kc.p_2 {
    public final int branch;
    public final int status;
    public final AppItemHolder holder;
    public final Context context;

    public ForceStopJob(int status, AppItemHolder holder, Context context, zb.c continuation, int branch) {
        super(2, continuation);
        this.branch = branch;
        this.status = status;
        this.holder = holder;
        this.context = context;
    }

    @Override
    public final zb.c create(Object obj, zb.c continuation) {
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
        wc.u_2 coroutineScope = (wc.u_2) scope;
        zb.c cont = (zb.c) continuation;
        switch (this.branch) {
            case 0: {
                ForceStopJob job = (ForceStopJob) create(coroutineScope, cont);
                vb.q_2 unit = vb.q_2.a;
                job.invokeSuspend(unit);
                return unit;
            }
            default: {
                ForceStopJob job = (ForceStopJob) create(coroutineScope, cont);
                vb.q_2 unit = vb.q_2.a;
                job.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.branch) {
            case 0:
                zd.l_2.Z(obj);
                // Only status 0 counts as success. Any other value, negative included, shows the
                // dialog.
                if (this.status != 0) {
                    AppItemHolder.showAdbLimitedDialog(this.holder, this.context);
                }
                return vb.q_2.a;
            default:
                zd.l_2.Z(obj);
                if (this.status != 0) {
                    AppItemHolder.showAdbLimitedDialog(this.holder, this.context);
                }
                return vb.q_2.a;
        }
    }
}
