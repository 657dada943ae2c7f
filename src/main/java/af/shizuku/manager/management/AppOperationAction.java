/*
 * Function0 that, when invoked, hands its stored package, uid, label, holder and context to an
 * AppOperationJob launched on the IO dispatcher, then returns at once.
 */
package af.shizuku.manager.management;

import android.content.Context;

public final class AppOperationAction implements kotlin.jvm.functions.Function0<Object> {
    public final boolean enabled;
    public final String packageName;
    public final int uid;
    public final String label;
    public final AppItemHolder controller;
    public final Context context;

    public AppOperationAction(boolean enabled, String pkg, int uid, String label,
                              AppItemHolder controller, Context context) {
        this.enabled = enabled;
        this.packageName = pkg;
        this.uid = uid;
        this.label = label;
        this.controller = controller;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Runs the operation in a new coroutine
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AppOperationJob(this.enabled, this.packageName, this.uid, this.label, this.controller, this.context));
        return kotlin.Unit.INSTANCE;
    }
}
