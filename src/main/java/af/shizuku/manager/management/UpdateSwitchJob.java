package af.shizuku.manager.management;

import com.google.android.material.materialswitch.MaterialSwitch;

import app.ui.bridge.ToggleAllBinding;

/**
 * Coroutine body with two branches. Branch 0 re-enables the switch, sets it and notifies the
 * adapter. Branch 1 only sets the checked state.
 */
public final class UpdateSwitchJob extends bc.i_2 implements kc.p_2 {
    public final int branch;
    public final ToggleAllViewHolder holder;
    public final boolean allGranted;

    /**
     * `branch` must be 0 or 1, because any other value runs branch 1.
     */
    public UpdateSwitchJob(ToggleAllViewHolder holder, boolean allGranted, zb.c continuation, int branch) {
        super(2, continuation);
        this.branch = branch;
        this.holder = holder;
        this.allGranted = allGranted;
    }

    @Override
    public final zb.c create(Object obj, zb.c continuation) {
        switch (this.branch) {
            case 0:
                boolean granted = this.allGranted;
                return new UpdateSwitchJob(this.holder, granted, continuation, 0);
            default:
                boolean granted2 = this.allGranted;
                return new UpdateSwitchJob(this.holder, granted2, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        wc.u_2 coroutineScope = (wc.u_2) scope;
        zb.c cont = (zb.c) continuation;
        switch (this.branch) {
            case 0: {
                // The body runs on a fresh copy, and the result is always unit.
                UpdateSwitchJob job = (UpdateSwitchJob) create(coroutineScope, cont);
                vb.q_2 unit = vb.q_2.a;
                job.invokeSuspend(unit);
                return unit;
            }
            default: {
                UpdateSwitchJob job = (UpdateSwitchJob) create(coroutineScope, cont);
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
                ToggleAllViewHolder toggleAllViewHolder = this.holder;
                ToggleAllBinding binding = toggleAllViewHolder.binding;
                ((MaterialSwitch) binding.toggleSwitch).setEnabled(true);
                ((MaterialSwitch) binding.toggleSwitch).setChecked(this.allGranted);
                toggleAllViewHolder.y.d();
                return vb.q_2.a;
            default:
                zd.l_2.Z(obj);
                ((MaterialSwitch) this.holder.binding.toggleSwitch).setChecked(this.allGranted);
                return vb.q_2.a;
        }
    }
}
