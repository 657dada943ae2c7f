package af.shizuku.manager.management;

import af.shizuku.manager.settings.BaseSettingsFragment;
import af.shizuku.manager.settings.IntegerSimpleMenuPreference;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlinx.coroutines.CompletableDeferred;

/**
 * Callbacks that act on a target chosen by kind. Kind 6 is the result of an activity a settings
 * screen started: it completes the request the screen is waiting on (actionHelper), if any. Kind 8
 * is an IntegerSimpleMenuPreference's popup: the clicked entry's value is stored if its listener
 * agrees.
 */
public final class ManagementCallbacks implements ActivityResultCallback<ActivityResult>, popup.ChoiceState.OnItemClickListener {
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

    @Override
    public void onClick(int index) {
        // kind 8
        IntegerSimpleMenuPreference preference = (IntegerSimpleMenuPreference) target;
        int value = preference.entryValues[index];
        if (preference.callChangeListener(value)) preference.setIntValue(value);
    }
}
