/*
 * Deferred step for the TCP mode switch. Parameter order picks the kind: (fragment, value,
 * context, preference) gives 0, and (value, preference, context, fragment) gives 1. Kind 0
 * forwards the value to ensureSecureSettingsPermission with a SettingTask of kind 1, while kind 1
 * persists tcp_mode and refreshes the switch.
 */
package app.dispatch2;

import af.shizuku.manager.R;
import af.shizuku.manager.settings.BaseSettingsFragment;
import af.shizuku.manager.settings.BehaviorSettingsFragment;

import android.content.Context;

import androidx.preference.TwoStatePreference;

import dhizuku.AppPreferences;

import kotlin.jvm.functions.Function0;

import settingtasks.SettingTask;

import kotlin.Unit;

public final class TcpModeAction implements Function0<Object> {
    public final int kind;
    public final BehaviorSettingsFragment fragment;
    public final Object value;
    public final Context context;
    public final TwoStatePreference preference;

    public TcpModeAction(BehaviorSettingsFragment fragment, Object value, Context context, TwoStatePreference preference) {
        this.kind = 0;
        this.fragment = fragment;
        this.value = value;
        this.context = context;
        this.preference = preference;
    }

    public TcpModeAction(Object value, TwoStatePreference preference, Context context, BehaviorSettingsFragment fragment) {
        this.kind = 1;
        this.value = value;
        this.preference = preference;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int $kind = this.kind;
        switch ($kind) {
            case 0:
                // value must be a Boolean. It is passed as the flag to
                // ensureSecureSettingsPermission and is also captured by the SettingTask.
                boolean canWriteSecure = (boolean) this.value;
                BaseSettingsFragment baseSettingsFragment = this.fragment;
                Context context = this.context;

                TwoStatePreference twoStatePreference = this.preference;
                SettingTask action = new SettingTask(baseSettingsFragment, this.value, context, twoStatePreference, 1);
                baseSettingsFragment.ensureSecureSettingsPermission(action, canWriteSecure);
                break;
            default:
                boolean enabled = (boolean) this.value;
                // apply() updates the in-memory preference at once and writes to disk
                // asynchronously. setChecked below is what moves the switch, since
                // BehaviorPreferenceListener returns false from its change callback.
                AppPreferences.preferences.edit().putBoolean("tcp_mode", enabled).apply();
                this.preference.setChecked(enabled);
                // The switch is re-enabled and its summary and restart icon for tcp_mode are reset
                // before refreshState updates the fragment.
                this.preference.setEnabled(true);
                int tcpModeSummary = R.string.settings_tcp_mode_summary;
                this.preference.setSummary(this.context.getString(tcpModeSummary));
                this.preference.setIcon(this.fragment.getRestartIcon("tcp_mode"));
                this.fragment.refreshState();
                break;
        }
        return Unit.INSTANCE;
    }
}
