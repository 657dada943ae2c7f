package af.shizuku.manager.home;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 1, the System Hub's back action (HomeViewLambda): finishes the activity. */
public final class ActivityActionLambda implements Function0<Unit> {
    public final int kind;
    public final Activity activity;

    public ActivityActionLambda(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
