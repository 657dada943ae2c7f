/*
 * Handles clicks on advanced-settings preferences, choosing the action from the kind value fixed
 * at construction. Kinds 1 to 3 start an activity through the fragment. Kind 0 launches a
 * coroutine on the IO dispatcher, tied to the fragment's lifecycle. Every other kind shows a
 * confirmation dialog for resetting ADB keys, including the 4 set by the two-argument constructor.
 * Every branch returns true, so the click always counts as handled.
 */
package app.dispatch2;

import af.shizuku.manager.R;
import af.shizuku.manager.activitylog.ActivityLogActivity;
import af.shizuku.manager.scripting.ScriptingActivity;
import af.shizuku.manager.settings.AdvancedSettingsFragment;
import af.shizuku.manager.settings.ServiceDoctorActivity;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.Preference;

import app.compose.ContextCoroutine;
import app.snippets.DialogAction;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AdvancedPreferenceClickListener implements Preference.OnPreferenceClickListener {
    // Selects which preference action this listener performs.
    public final int kind;
    public final AdvancedSettingsFragment fragment;
    public final Context context;

    /**
     * The two-argument form fixes kind at 4, which falls to the default branch and so builds the
     * reset dialog.
     */
    public AdvancedPreferenceClickListener(Context context, AdvancedSettingsFragment advancedSettingsFragment) {
        this.kind = 4;
        this.context = context;
        this.fragment = advancedSettingsFragment;
    }

    /**
     * Kind picks the branch in onPreferenceClick; values above 3, like negative ones, all land on
     * the reset dialog.
     */
    public AdvancedPreferenceClickListener(AdvancedSettingsFragment advancedSettingsFragment, Context context, int i) {
        this.kind = i;
        this.fragment = advancedSettingsFragment;
        this.context = context;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        int i = this.kind;
        Context context = this.context;
        AdvancedSettingsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // The scope comes from the fragment's lifecycle, so the coroutine is cancelled
                // when that lifecycle ends, and the work runs off the main thread on
                // Dispatchers.IO.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ContextCoroutine(context, null, 2));
                return true;
            case 1:
                fragment.startActivity(new Intent(context, ServiceDoctorActivity.class));
                return true;
            case 2:
                fragment.startActivity(new Intent(context, ActivityLogActivity.class));
                return true;
            case 3:
                fragment.startActivity(new Intent(context, ScriptingActivity.class));
                return true;
            default:
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                builder.setTitle(R.string.settings_reset_adb_keys);
                builder.setMessage(R.string.settings_reset_adb_keys_summary);
                // Only the positive button carries an action; cancel passes a null listener, so
                // that button just closes the dialog.
                builder.setPositiveButton(R.string.settings_reset_adb_keys, new DialogAction(6, context, fragment));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                return true;
        }
    }
}
