package app.dispatch2;

import af.shizuku.manager.settings.RootCompatibilityActivity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The Compose content of a root compatibility row's info (RootCompatibilityContent.AppInfo). */
public final class AppInfoLambda implements Function2<Composer, Integer, Unit> {
    public final RootCompatibilityActivity activity;
    public final String packageName;
    public final int kind;

    public AppInfoLambda(RootCompatibilityActivity activity, String packageName, int kind) {
        this.activity = activity;
        this.packageName = packageName;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RootCompatibilityContentKt.AppInfo(activity, packageName, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
