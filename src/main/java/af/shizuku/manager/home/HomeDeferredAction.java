/*
 * Packs three untyped arguments and a mode into a Kotlin Function0, so a home or settings action
 * can run later. invoke casts the arguments for the chosen mode, does the work and returns Unit.
 * The work either launches a coroutine on an activity's lifecycle scope, writes a value to
 * AppPreferences and updates the matching preference widget, or resets two Compose states. Any
 * throwable raised inside, including a failed cast, leaves invoke unchanged through rethrow.
 */
package af.shizuku.manager.home;

import af.shizuku.manager.R;
import af.shizuku.manager.settings.BaseSettingsFragment;
import af.shizuku.manager.settings.RootCompatibilityActivity;
import af.shizuku.manager.settings.BehaviorSettingsFragment;
import af.shizuku.manager.settings.ShizukuPlusSettingsFragment;

import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.EditTextPreference;
import androidx.preference.TwoStatePreference;

import app.compose.CoroutineTask;
import app.snippets.TaskCoroutine;
import dhizuku.AppPreferences;
import format.StringFormatter;

/**
 * Deferred action whose mode picks one of eleven bodies. first, second and third are cast per
 * mode, so mismatched arguments fail with ClassCastException when invoke runs. Modes 0 to 4
 * are here; the others are in left-out/af/shizuku/manager/home/HomeDeferredAction.java.
 */
public final class HomeDeferredAction implements kotlin.jvm.functions.Function0<Object> {
    public final int mode;
    /**
     * Meaning depends on mode: an activity, an Integer or Boolean value, or a callback, as each
     * case casts it.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public HomeDeferredAction(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // The catch hands the same throwable to rethrow, so errors are neither wrapped nor
        // swallowed; checked exceptions from the launched work can escape even though invoke does
        // not declare them.
        try {
            int caseId = mode;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            String text = null;
            Object result = null;
            Object thirdValue = this.third;
            Object secondValue = this.second;
            Object firstValue = this.first;
            switch (caseId) {
                case 0:
                    {
                        HomeActivity activity = (HomeActivity) firstValue;
                        DetailState detailState = (DetailState) secondValue;
                        androidx.compose.runtime.MutableState stateCell = (androidx.compose.runtime.MutableState) thirdValue;
                        int page = HomeActivity.INITIAL_PAGE;
                        // Launching on the activity's lifecycle scope means the coroutine is
                        // cancelled when the activity is destroyed; the work itself is in
                        // TaskCoroutine.
                        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TaskCoroutine(activity, detailState, stateCell, null, 3));
                        return unit;
                    }
                case 1:
                    {
                        Integer integer = (Integer) firstValue;
                        EditTextPreference preference = (EditTextPreference) secondValue;
                        // Cast to BehaviorSettingsFragment, so any other settings fragment passed
                        // here throws ClassCastException.
                        BaseSettingsFragment fragment = (BehaviorSettingsFragment) thirdValue;
                        // A port is stored as its decimal string, so 5555 becomes "5555"; null
                        // removes the tcp_port key and no port is kept.
                        if (integer != null) {
                            AppPreferences.preferences.edit().putString("tcp_port", Integer.toString(integer.intValue())).apply();
                        } else {
                            AppPreferences.preferences.edit().remove("tcp_port").apply();
                        }
                        if (integer != null) {
                            text = integer.toString();
                            result = text;
                        }
                        // The preference text follows the same value, and null clears it; the icon
                        // is looked up for tcp_port after the write.
                        preference.setText(text);
                        preference.setIcon(fragment.getRestartIcon("tcp_port"));
                        return unit;
                    }
                case 2:
                    {
                        RootCompatibilityActivity activity = (RootCompatibilityActivity) firstValue;
                        String command = (String) secondValue;
                        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = (androidx.recyclerview.widget.RecyclerView.ViewHolder) thirdValue;
                        String exportName = activity.exportName;
                        // Without an export name the user only sees a toast, and no coroutine is
                        // launched.
                        if (exportName == null) {
                            Toast.makeText(activity, R.string.su_bridge_no_export, Toast.LENGTH_SHORT).show();
                        } else {
                            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CoroutineTask(activity, command, exportName, viewHolder, null, 4));
                        }
                        return unit;
                    }
                case 3:
                    {
                        TwoStatePreference preference = (TwoStatePreference) secondValue;
                        ShizukuPlusSettingsFragment fragment = (ShizukuPlusSettingsFragment) thirdValue;
                        Boolean enabled = (Boolean) firstValue;
                        // Unboxing a null Boolean throws NullPointerException here, before
                        // anything is stored.
                        boolean booleanValue = enabled;
                        SharedPreferences prefs = AppPreferences.preferences;
                        // A null preferences object only skips storing; the switch is still set,
                        // listeners are notified and the fragment refreshes.
                        if (prefs != null) {
                            StringFormatter.putBoolean(prefs, "custom_api_enabled", booleanValue);
                        }
                        preference.setChecked(enabled);
                        AppPreferences.notifyChanged();
                        fragment.updatePreferences();
                        return unit;
                    }
                case 4:
                    {
                        kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) firstValue;
                        androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) secondValue;
                        androidx.compose.runtime.MutableState state2 = (androidx.compose.runtime.MutableState) thirdValue;
                        // Both states are reset before the callback is told of the empty text, so
                        // the callback already sees the cleared state.
                        state.setValue(Boolean.FALSE);
                        state2.setValue("");
                        function1.invoke("");
                        return unit;
                    }
                default:
                    // Any mode outside 0 to 4 reaches here; for example, mode 7 throws
                    // IllegalArgumentException with the message "mode 7".
                    throw new IllegalArgumentException("mode " + caseId);
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is and
        // the declared return value is never produced.
        throw (T) thrown;
    }
}
