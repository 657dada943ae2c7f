package settingtasks;

import android.content.Context;

import androidx.preference.TwoStatePreference;

import af.shizuku.manager.settings.BaseSettingsFragment;
import app.dispatch2.StartOnBootAction;
import kotlin.jvm.functions.Function1;

/**
 * The callback of ensureSecureSettingsPermission: kind 1 stores the switch's value (as
 * StartOnBootAction kind 0 does) once the permission is there, and does nothing without it.
 */
public final class SettingTask implements Function1<Object, Object> {
    public final BaseSettingsFragment fragment;
    public final Object value;
    public final Context context;
    public final TwoStatePreference preference;
    public final int kind;

    public SettingTask(BaseSettingsFragment fragment, Object value, Context context, TwoStatePreference preference, int kind) {
        this.fragment = fragment;
        this.value = value;
        this.context = context;
        this.preference = preference;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object granted) {
        if (kind != 1) throw new IllegalArgumentException("kind " + kind);
        return new StartOnBootAction(context, value, preference, 0).invoke(granted);
    }
}
