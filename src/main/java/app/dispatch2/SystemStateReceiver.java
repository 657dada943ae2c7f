/*
 * Reacts to broadcasts, with kind choosing the reaction. Kind 0 holds a RootCompatibilityActivity,
 * and on any broadcast it launches refreshRootCompatibility in that activity's lifecycle scope, so
 * the refresh stops when the activity's lifecycle is destroyed. The intent's contents are never
 * read, and other kinds do nothing here.
 */
package app.dispatch2;

import af.shizuku.manager.settings.RootCompatibilityActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SystemStateReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public SystemStateReceiver(int kind, Object obj) {
        super();
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0: {
                RootCompatibilityActivity activity = (RootCompatibilityActivity) obj;
                int state = RootCompatibilityActivity.STATE;
                // launch returns at once, so onReceive ends without waiting for the refresh to
                // finish.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> RootCompatibilityCoroutineKt.refreshRootCompatibility(activity, continuation));
                break;
            }
            // kinds 1 and 2: WorkManager's constraint-tracker receiver and a1.c, moved to left-out/
        }

        return;
    }
}
