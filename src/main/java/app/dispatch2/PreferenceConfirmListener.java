/*
 * Handles a dialog button click by starting a TaskCoroutine with the preference, context and
 * toggle action. The coroutine runs in the fragment's lifecycle scope, so it is cancelled when
 * that lifecycle is destroyed. The which argument is not read, so every button routed to this
 * listener starts the same task.
 */
package app.dispatch2;

import af.shizuku.manager.settings.BaseSettingsFragment;

import android.content.Context;
import android.content.DialogInterface;

import androidx.preference.TwoStatePreference;

import app.snippets.TaskCoroutine;

public final class PreferenceConfirmListener implements DialogInterface.OnClickListener {
    public final BaseSettingsFragment fragment;
    public final TwoStatePreference preference;
    public final Context context;
    public final PreferenceToggleAction action;

    public PreferenceConfirmListener(BaseSettingsFragment baseSettingsFragment, TwoStatePreference twoStatePreference, Context context, PreferenceToggleAction action) {
        this.fragment = baseSettingsFragment;
        this.preference = twoStatePreference;
        this.context = context;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // EmptyCoroutineContext adds nothing, so the coroutine runs on the lifecycle scope's own
        // dispatcher, which is the main thread.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TaskCoroutine(this.preference, this.context, this.action, null));
    }
}
