package af.shizuku.manager.management;

import af.shizuku.manager.settings.BaseSettingsFragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlinx.coroutines.CompletableDeferred;

/**
 * Callbacks that act on a target chosen by kind. Kind 6 is the result of an activity a settings
 * screen started: it completes the request the screen is waiting on (actionHelper), if any.
 */
public final class ManagementCallbacks implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ManagementCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // kind 6
        CompletableDeferred<Object> pending = ((BaseSettingsFragment) target).actionHelper;
        if (pending != null) pending.complete(result);
    }
}
