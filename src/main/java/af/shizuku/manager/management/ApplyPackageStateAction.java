package af.shizuku.manager.management;

import android.content.Context;

import shizuku.bridge.ActivityManagerPlus;

/**
 * Click callback that starts ApplyStateJob with the captured state.
 */
public final class ApplyPackageStateAction implements kc.a_2 {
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

    @Override
    public final Object invoke() {
        // Applies the state in a new coroutine
        wc.v_2.v(wc.v_2.b(dd.c.e),
                null, 0, new ApplyStateJob(this.enabled,
                        this.state, this.packageName, this.context, this.label, this.controller, null), 3);
        // Returns unit right after launch, without waiting for the state change.
        return vb.q_2.a;
    }
}
