/*
 * Coroutine body that writes a grant result into a ToggleAllViewHolder's switch. Branch 0 also
 * re-enables the switch that a tap disabled and rebinds every row; branch 1 only sets the checked
 * state. create copies the holder, result and branch onto a new continuation, and invoke runs that
 * copy's invokeSuspend inline.
 */
package af.shizuku.manager.management;

import com.google.android.material.materialswitch.MaterialSwitch;

import app.ui.bridge.ToggleAllBinding;

public final class UpdateSwitchJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int branch;
    public final ToggleAllViewHolder holder;
    /**
     * The result to show, e.g. true when every listed package was found granted.
     */
    public final boolean allGranted;

    public UpdateSwitchJob(ToggleAllViewHolder holder, boolean allGranted, kotlin.coroutines.Continuation continuation, int branch) {
        super(2, continuation);
        this.branch = branch;
        this.holder = holder;
        this.allGranted = allGranted;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.branch) {
            case 0:
                boolean granted = this.allGranted;
                // The branch is carried over so that the copy run by invoke does the same variant.
                return new UpdateSwitchJob(this.holder, granted, continuation, 0);
            default:
                boolean granted2 = this.allGranted;
                return new UpdateSwitchJob(this.holder, granted2, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuation;
        switch (this.branch) {
            case 0: {
                UpdateSwitchJob job = (UpdateSwitchJob) create(coroutineScope, cont);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            default: {
                UpdateSwitchJob job = (UpdateSwitchJob) create(coroutineScope, cont);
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
                kotlin.ResultKt.throwOnFailure(obj);
                ToggleAllViewHolder toggleAllViewHolder = this.holder;
                ToggleAllBinding binding = toggleAllViewHolder.binding;
                ((MaterialSwitch) binding.toggleSwitch).setEnabled(true);
                ((MaterialSwitch) binding.toggleSwitch).setChecked(this.allGranted);
                // Every row binds again after the toggle, not just the switch card.
                toggleAllViewHolder.adapter.notifyDataSetChanged();
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                ((MaterialSwitch) this.holder.binding.toggleSwitch).setChecked(this.allGranted);
                return kotlin.Unit.INSTANCE;
        }
    }
}
