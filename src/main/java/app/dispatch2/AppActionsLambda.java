package app.dispatch2;

import af.shizuku.manager.settings.RootCompatibilityActivity;

import androidx.compose.runtime.Composer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The Compose content of a root compatibility row's actions (RootCompatibilityContent.AppActions). */
public final class AppActionsLambda implements Function2<Composer, Integer, Unit> {
    public final RootCompatibilityActivity activity;
    public final String packageName;
    public final RecyclerView.ViewHolder viewHolder;
    public final boolean runningAsRoot;

    public AppActionsLambda(RootCompatibilityActivity activity, String packageName,
            RecyclerView.ViewHolder viewHolder, boolean runningAsRoot) {
        this.activity = activity;
        this.packageName = packageName;
        this.viewHolder = viewHolder;
        this.runningAsRoot = runningAsRoot;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RootCompatibilityContentKt.AppActions(activity, packageName, runningAsRoot, viewHolder, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
