package af.shizuku.manager.management;

/**
 * Both branches run the same body. `branch` only decides which one create copies.
 */
public final class ClearSelectionJob extends bc.i_2 implements kc.p_2 {
    public final int branch;
    public final AppItemHolder holder;

    public ClearSelectionJob(AppItemHolder holder, zb.c continuation, int branch) {
        super(2, continuation);
        this.branch = branch;
        this.holder = holder;
    }

    @Override
    public final zb.c create(Object obj, zb.c continuation) {
        switch (this.branch) {
            case 0:
                return new ClearSelectionJob(this.holder, continuation, 0);
            default:
                return new ClearSelectionJob(this.holder, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        wc.u_2 coroutineScope = (wc.u_2) scope;
        zb.c cont = (zb.c) continuation;
        switch (this.branch) {
            case 0: {
                ClearSelectionJob job = (ClearSelectionJob) create(coroutineScope, cont);
                vb.q_2 unit = vb.q_2.a;
                job.invokeSuspend(unit);
                return unit;
            }
            default: {
                ClearSelectionJob job = (ClearSelectionJob) create(coroutineScope, cont);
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
                AppItemHolder appItemHolder = this.holder;
                int position = appItemHolder.c();
                // With position -1 nothing is notified, neither this row nor row 0.
                if (position != -1) {
                    // A new Object is passed on every call, so each call carries a payload
                    // distinct from any earlier one.
                    appItemHolder.y.a_3.d(position, 1, new Object());
                    appItemHolder.y.e(0);
                }
                return vb.q_2.a;
            default:
                zd.l_2.Z(obj);
                AppItemHolder appItemHolder2 = this.holder;
                int position2 = appItemHolder2.c();
                if (position2 != -1) {
                    appItemHolder2.y.a_3.d(position2, 1, new Object());
                    appItemHolder2.y.e(0);
                }
                return vb.q_2.a;
        }
    }
}
