package af.shizuku.manager.management;

import android.content.Context;

import shizuku.bridge.ActivityManagerPlus;

/**
 * Freezes the package on the server's freezer, or unfreezes it when enabled says it is frozen,
 * then reports the result on the main thread (FreezeToggleJob). A failed call counts as failure.
 */
public final class ApplyStateJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean enabled;
    public final ActivityManagerPlus state;
    public final String packageName;
    public final Context context;
    public final String label;
    public final AppItemHolder holder;

    public ApplyStateJob(boolean enabled, ActivityManagerPlus state, String packageName, Context context, String label, AppItemHolder holder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.state = state;
        this.packageName = packageName;
        this.context = context;
        this.label = label;
        this.holder = holder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ApplyStateJob(this.enabled, this.state, this.packageName, this.context, this.label, this.holder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ApplyStateJob job = (ApplyStateJob) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        boolean success;
        try {
            success = this.state.setHidden(this.packageName, !this.enabled);
        } catch (Exception e) {
            success = false;
        }
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new FreezeToggleJob(success, this.context, this.enabled, this.label, this.packageName, this.holder, null));
        return kotlin.Unit.INSTANCE;
    }
}
