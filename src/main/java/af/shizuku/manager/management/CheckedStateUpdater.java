/*
 * Coroutine body that sets an AppItemHolder row's switch to a given checked state, doing nothing
 * if the row has been rebound or detached since launch.
 */
package af.shizuku.manager.management;

import app.binding.AppListItemBinding;

public final class CheckedStateUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AppItemHolder holder;
    public final boolean checked;
    public final int position;

    /**
     * When true, the switch is left disabled after its checked state is set.
     */
    public final boolean keepDisabled;

    public CheckedStateUpdater(int i, AppItemHolder appItemHolder, boolean checked, boolean keepDisabled, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.position = i;
        this.holder = appItemHolder;
        this.checked = checked;
        this.keepDisabled = keepDisabled;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies all four values into a fresh instance bound to the new continuation.
        return new CheckedStateUpdater(this.position, this.holder, this.checked, this.keepDisabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CheckedStateUpdater updater = (CheckedStateUpdater)
                create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Runs the body at once with Unit as its input and returns Unit, without suspending.
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result carries a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        AppItemHolder holder = this.holder;
        AppListItemBinding binding = holder.binding;

        int adapterPositionAtLaunch = position;
        int token = holder.loadToken;
        
        // Applies only when the int given at construction equals the holder's current loadToken
        // and the holder still has an adapter position (-1 means none), e.g. value 5 with
        // loadToken 6 changes nothing.
        if (adapterPositionAtLaunch == token && holder.getBindingAdapterPosition() != -1) {
            binding.switchWidget.setChecked(this.checked);
            
            // Use keepDisabled to decide re-enabling
            if (!this.keepDisabled) {
                binding.switchWidget.setEnabled(true);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
