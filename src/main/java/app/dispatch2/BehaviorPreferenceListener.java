/*
 * Handles changes to two-state behaviour preferences and defers the actual write to action
 * objects. Kind 0 and kind 2 build TcpModeAction instances and may first show a confirmation
 * dialog through the fragment's showTrackedDialog, while kind 1 hands a StartOnBootAction to
 * ensureBatteryOptimizationDisabled. onPreferenceChange always returns false, so the framework
 * never stores the new value itself; the shown actions update the switch through setChecked.
 */
package app.dispatch2;

import af.shizuku.manager.R;
import af.shizuku.manager.management.ActionClickListener;
import af.shizuku.manager.settings.BaseSettingsFragment;
import af.shizuku.manager.settings.BehaviorSettingsFragment;

import android.content.Context;
import android.os.Build;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import callbacks.CallbackListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.shizuku.support.ShellResults;
import app.shizuku.support.ShizukuStatus;


public final class BehaviorPreferenceListener implements Preference.OnPreferenceChangeListener {
    /**
     * 0, 1 or 2; any value other than 0 and 1 behaves as 2. The three-argument constructor always
     * sets 2.
     */
    public final int kind;
    public final BehaviorSettingsFragment fragment;
    public final Context context;
    public final TwoStatePreference preference;

    public BehaviorPreferenceListener(BehaviorSettingsFragment fragment, TwoStatePreference preference, Context context) {
        this.kind = 2;
        this.fragment = fragment;
        this.preference = preference;
        this.context = context;
    }

    public BehaviorPreferenceListener(BehaviorSettingsFragment fragment, Context context, TwoStatePreference preference, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.context = context;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference p, Object newValue) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Non-Boolean values are ignored in every kind and the preference is left
                // unchanged.
                if (newValue instanceof Boolean) {
                    TcpModeAction action = new TcpModeAction(this.fragment, newValue, this.context, this.preference);
                    // The warning appears only when enabling, without elevation, below API 33. For
                    // example, enabling on API 31 without elevation shows it, while disabling, or
                    // any change on API 33 and up, runs the action at once.
                    if ((boolean) newValue && !ShizukuStatus.isElevated() && Build.VERSION.SDK_INT < 33) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.context);
                        builder.setTitle(android.R.string.dialog_alert_title);
                        builder.setMessage(R.string.settings_start_on_boot_bug);

                        ActionClickListener okAction = new ActionClickListener(5, action);
                        builder.setPositiveButton(android.R.string.ok, okAction);
                        // Cancel is given a CallbackListener holding the preference and value,
                        // never the action, so declining does not run the action.
                        CallbackListener cancelAction = new CallbackListener(11, this.preference, newValue);
                        builder.setNegativeButton(android.R.string.cancel, cancelAction);

                        this.fragment.showTrackedDialog(builder);
                    } else {
                        action.invoke();
                    }
                }
                break;
            case 1:
                if (newValue instanceof Boolean) {
                    boolean enabled = (boolean) newValue;
                    // StartOnBootAction kind 0 writes the value only when it is later invoked with
                    // true; that call is left to ensureBatteryOptimizationDisabled.
                    StartOnBootAction action = new StartOnBootAction(this.context, newValue, this.preference, 0);
                    this.fragment.ensureBatteryOptimizationDisabled(action, enabled);
                }
                break;
            default:
                if (newValue instanceof Boolean) {
                    TcpModeAction action = new TcpModeAction(newValue, this.preference, this.context, this.fragment);
                    BehaviorSettingsFragment baseFragment = this.fragment;
                    boolean enabled = (boolean) newValue;
                    String settingKey = "tcp_mode";

                    // A confirmation dialog is needed only when turning off, ShellResults is
                    // unavailable and isRestartRequired reports true for tcp_mode. Otherwise the
                    // change goes straight to applySettingChange with an ActionWrapper of kind 1.
                    if (!enabled && !ShellResults.isAvailable() && BaseSettingsFragment.isRestartRequired(settingKey, newValue)) {
                        TwoStatePreference preferenceForRestart = baseFragment.tcpModePreference;

                        ActionWrapper confirmAction = new ActionWrapper(action, 0);
                        Context dialogContext = baseFragment.requireContext();
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(dialogContext);
                        builder.setTitle(android.R.string.dialog_alert_title);
                        String message = dialogContext.getString(R.string.settings_tcp_mode_dialog_close_port);
                        builder.setMessage(message);

                        // OK gets the fragment's tcpModePreference and a kind 0 wrapper around the
                        // action. Cancel has no listener, so it only closes the dialog.
                        PreferenceConfirmListener confirmListener = new PreferenceConfirmListener(baseFragment, preferenceForRestart, dialogContext, confirmAction);
                        builder.setPositiveButton(android.R.string.ok, confirmListener);
                        builder.setNegativeButton(android.R.string.cancel, null);

                        baseFragment.showTrackedDialog(builder);
                    } else {
                        ActionWrapper confirmAction = new ActionWrapper(action, 1);
                        baseFragment.applySettingChange(settingKey, newValue, confirmAction);
                    }
                }
                break;
        }
        return false;
    }
}
