package nav;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import app.shizuku.support.ShizukuStatus;

/** Starts activities with a shared-element transition from a view of the current screen; tells whether the server is privileged. */
public final class MathUtils {
    private MathUtils() {}

    /** Starts intent from activity; sharedView moves into the new screen under transitionName. */
    public static void startActivityWithTransition(Activity activity, Intent intent, View sharedView, String transitionName) {
        activity.startActivity(intent,
                ActivityOptions.makeSceneTransitionAnimation(activity, sharedView, transitionName).toBundle());
    }

    /** The server runs as root or system, so it can do what otherwise needs the user's consent. */
    public static boolean isPrivileged() {
        return ShizukuStatus.isElevated();
    }
}
