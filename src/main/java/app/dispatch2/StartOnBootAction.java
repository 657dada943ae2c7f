/*
 * Callback that applies a boot-time setting once an earlier check reports its outcome. invoke must
 * receive a Boolean: false does nothing, and true writes the Boolean captured in value. Kind 0
 * stores it through AppPreferences.updateSetting, while any other kind also enables or disables
 * the BootCompleteReceiver component.
 */
package app.dispatch2;

import af.shizuku.manager.receiver.BootCompleteReceiver;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.preference.TwoStatePreference;

import dhizuku.AppPreferences;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class StartOnBootAction implements Function1 {
    public final int kind;
    public final Context context;
    public final Object value;
    public final TwoStatePreference preference;

    public StartOnBootAction(Context context, Object value, TwoStatePreference preference, int kind) {
        this.kind = kind;
        this.context = context;
        this.value = value;
        this.preference = preference;
    }

    @Override
    public final Object invoke(Object o) {
        int $kind = this.kind;
        // Unboxing means a null or non-Boolean argument throws before any kind runs; value must
        // also hold a Boolean.
        boolean value = (boolean) o;
        switch ($kind) {
            case 0:
                if (value) {
                    AppPreferences.updateSetting(this.context, (boolean) this.value);
                    this.preference.setChecked((boolean) this.value);
                }
                break;
            default:
                if (value) {
                    boolean enabled = (boolean) this.value;
                    ComponentName componentName = new ComponentName(this.context.getPackageName(), BootCompleteReceiver.class.getName());
                    PackageManager packageManager = this.context.getPackageManager();
                    int flags = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
                    // DONT_KILL_APP lets the component state change without the system stopping
                    // this app.
                    packageManager.setComponentEnabledSetting(componentName, flags, PackageManager.DONT_KILL_APP);
                    AppPreferences.preferences.edit().putBoolean("start_on_boot", enabled).apply();

                    // The switch is set from the value read back, not from the request, so it
                    // shows whatever isStartOnBootEnabled reports after the write.
                    boolean actualEnabled = AppPreferences.isStartOnBootEnabled(this.context);
                    this.preference.setChecked(actualEnabled);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
