/*
 * Function0 that, when invoked, launches an ApplyStateJob on the IO dispatcher with its stored
 * flag, ActivityManagerPlus instance, package, context, label and holder. It returns at once
 * without waiting for the job.
 */
package af.shizuku.manager.management;

import android.content.Context;

import shizuku.bridge.ActivityManagerPlus;

public final class ApplyPackageStateAction implements kotlin.jvm.functions.Function0<Object> {
    public final boolean enabled;
    public final ActivityManagerPlus state;
    public final String packageName;
    public final Context context;
    public final String label;
    public final AppItemHolder controller;

    public ApplyPackageStateAction(boolean enabled, ActivityManagerPlus activityManagerPlus,
                                   String packageName, Context context, String label, AppItemHolder appItemHolder) {
        this.enabled = enabled;
        this.state = activityManagerPlus;
        this.packageName = packageName;
        this.context = context;
        this.label = label;
        this.controller = appItemHolder;
    }

    /**
     * A new scope is made per call and the Job is not kept. Repeated invocations run side by side,
     * and none of them can be cancelled through this object.
     */
    @Override
    public final Object invoke() {
        // Applies the state in a new coroutine
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ApplyStateJob(this.enabled,
                        this.state, this.packageName, this.context, this.label, this.controller, null));
        return kotlin.Unit.INSTANCE;
    }
}
