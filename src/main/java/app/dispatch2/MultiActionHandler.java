/*
 * Routes preference change and click events from several settings screens through one listener
 * class, with an integer mode chosen at construction deciding how the three untyped fields are
 * cast and which branch runs. In mode 0 it validates a TCP port and hands it to the behavior
 * screen for storage. In mode 1 it saves a boolean and refreshes a layout preview. The default
 * branch saves a toggle, or asks for confirmation before enabling a key in a given set. Clicks
 * ignore the mode and open an su path preset picker.
 */
package app.dispatch2;

import af.shizuku.manager.R;
import af.shizuku.manager.home.HomeDeferredAction;
import af.shizuku.manager.settings.BehaviorSettingsFragment;
import af.shizuku.manager.settings.HomeLayoutSimulatorPreference;
import af.shizuku.manager.settings.PersonalizationSettingsFragment;
import af.shizuku.manager.settings.RootIntegrationSettingsFragment;
import af.shizuku.manager.settings.ShizukuPlusSettingsFragment;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import app.snippets.DialogClickListener;
import app.snippets.DispatchTask;
import app.snippets.ScriptDialogListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import dhizuku.AppPreferences;
import java.util.Set;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import textfield.ToggleCallback;

public final class MultiActionHandler implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    /**
     * Selects the branch of onPreferenceChange that runs, and so how owner, payload and target are
     * cast.
     */
    public final int mode;
    public final Object owner;
    public final Object payload;
    public final Object target;

    /**
     * Callers must pass objects matching the casts of the chosen mode, or a ClassCastException is
     * thrown when an event arrives.
     */
    public MultiActionHandler(final Object owner, final Object payload, final Object target, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.target = target;
    }

    // Handler for RootIntegrationSettingsFragment
    public MultiActionHandler(final Context context, final RootIntegrationSettingsFragment rootIntegrationSettingsFragment, final EditTextPreference editTextPreference) {
        // Fixes the mode at 2 and puts the context in payload, matching the casts that
        // onPreferenceClick performs.
        this.mode = 2;
        this.payload = context;
        this.owner = rootIntegrationSettingsFragment;
        this.target = editTextPreference;
    }

    @Override
    public boolean onPreferenceChange(final Preference preference, final Object o) {
        switch (this.mode) {
            default: {
                // In this branch owner holds the keys that need confirmation, payload is the
                // toggle's key and target is the fragment that owns it.
                final Set set = (Set)this.owner;
                final String key = (String)this.payload;
                final ShizukuPlusSettingsFragment shizukuPlusSettingsFragment = (ShizukuPlusSettingsFragment)this.target;
                // A null or non-Boolean new value counts as false, so the branch stores false
                // rather than failing.
                final Boolean checked = (o instanceof Boolean) ? ((Boolean)o) : null;
                final boolean enabled = checked != null && (boolean)checked;
                // Experimental options need confirmation before being enabled
                if (enabled && set.contains(key)) {
                    // The key travels into both the callback and the dialog listener, so the
                    // positive button can act on it later, while cancel just closes the dialog.
                    final ToggleCallback toggleCallback = new ToggleCallback(4, shizukuPlusSettingsFragment, key);
                    final Context context = shizukuPlusSettingsFragment.getContext();
                    if (context != null) {
                        final MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
                        dialogBuilder.setTitle(R.string.settings_experimental_warning_title);
                        dialogBuilder.setMessage(R.string.settings_experimental_warning_message);
                        dialogBuilder.setPositiveButton(android.R.string.ok, new ScriptDialogListener(shizukuPlusSettingsFragment, key, toggleCallback, 3));
                        dialogBuilder.setNegativeButton(android.R.string.cancel, null);
                        dialogBuilder.show();
                    }
                    // Returning false rejects the change, so the switch stays off until confirmed;
                    // without a context no dialog appears and the switch simply stays off.
                    return false;
                }
                // The null checks only guard the write; the fragment and AppPreferences below are
                // notified even when nothing was stored.
                final SharedPreferences preferences = shizukuPlusSettingsFragment.getPreferenceManager().getSharedPreferences();
                if (preferences != null) {
                    final SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        final SharedPreferences.Editor updated = editor.putBoolean(key, enabled);
                        if (updated != null) {
                            updated.apply();
                        }
                    }
                }
                shizukuPlusSettingsFragment.onToggleChanged(key, enabled);
                AppPreferences.notifyChanged();
                return true;
            }
            case 1: {
                final PersonalizationSettingsFragment personalizationSettingsFragment = (PersonalizationSettingsFragment)this.owner;
                final String key = (String)this.payload;
                final HomeLayoutSimulatorPreference homeLayoutSimulatorPreference = (HomeLayoutSimulatorPreference)this.target;
                // Non-Boolean values skip both the write and the preview refresh, yet the change
                // is still accepted by returning true.
                if (o instanceof Boolean) {
                    final SharedPreferences preferences = personalizationSettingsFragment.getPreferenceManager().getSharedPreferences();
                    if (preferences != null) {
                        final SharedPreferences.Editor editor = preferences.edit();
                        if (editor != null) {
                            final SharedPreferences.Editor updated = editor.putBoolean(key, (boolean)o);
                            if (updated != null) {
                                updated.apply();
                            }
                        }
                    }
                    if (homeLayoutSimulatorPreference != null) {
                        // Hiding then showing the preview right after the write makes it update to
                        // the new value.
                        homeLayoutSimulatorPreference.setVisible(false);
                        homeLayoutSimulatorPreference.setVisible(true);
                    }
                }
                return true;
            }
            case 0: {
                final BehaviorSettingsFragment fragment = (BehaviorSettingsFragment)this.owner;
                final Context context = (Context)this.payload;
                final EditTextPreference editTextPreference = (EditTextPreference)this.target;
                final String text = (o instanceof String) ? ((String)o) : null;
                // Non-numeric or non-string input becomes null, which skips the range check and
                // falls back to 5555 below; "abc" leads to applyIntPreference("tcp_port", 5555,
                // ...).
                final Integer intOrNull = (text == null) ? null : StringsKt.toIntOrNull(text);
                boolean result = false;
                if (intOrNull != null) {
                    final int intValue = intOrNull;
                    // Valid TCP ports are 1..65535
                    final IntRange intRange = new IntRange(1, 65535);
                    // Only the upper bound comes from the range, and the lower bound is compared
                    // directly: 70000 and 0 both show the snackbar and return false.
                    if (intValue < 1 || intValue > intRange.getLast()) {
                        Snackbar.make(fragment.requireView(), context.getString(R.string.snackbar_invalid_port), Snackbar.LENGTH_SHORT).show();
                        return result;
                    }
                }
                // The deferred action receives the parsed value, which may be null, together with
                // the preference and the fragment; a DispatchTask wraps it and is passed to
                // applyIntPreference.
                final HomeDeferredAction homeDeferredAction = new HomeDeferredAction(intOrNull, editTextPreference, fragment, 1);
                fragment.applyIntPreference("tcp_port", (intOrNull != null) ? intOrNull : 5555, new DispatchTask(10, homeDeferredAction));
                // Always false, so the framework never stores the raw text itself; any stored port
                // comes through applyIntPreference.
                result = false;
                return result;
            }
        }
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        // The mode is not consulted here, so only a handler built with these three types can serve
        // clicks.
        final Context context = (Context)this.payload;
        final RootIntegrationSettingsFragment rootIntegrationSettingsFragment = (RootIntegrationSettingsFragment)this.owner;
        final EditTextPreference editTextPreference = (EditTextPreference)this.target;
        final String[] labels = { "Default (Auto-detect)", "/system/bin/su (Standard AOSP)", "/system/xbin/su (SuperSU Legacy)", "/sbin/su (Magisk/Custom ROMs)", "/data/adb/ksu/bin/su (KernelSU)", "/data/adb/ap/bin/su (APatch)", "Custom Path..." };
        // Index-aligned with labels: the entry at each index of labels shows the path at the same
        // index. The first entry is empty for auto-detect, and the last is the "custom" marker.
        // Both arrays must keep the same length and order, since both go to the item listener.
        final String[] paths = { "", "/system/bin/su", "/system/xbin/su", "/sbin/su", "/data/adb/ksu/bin/su", "/data/adb/ap/bin/su", "custom" };
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle("Select SU Path Preset");
        builder.setItems(labels, new DialogClickListener(paths, rootIntegrationSettingsFragment, editTextPreference, context, labels));
        builder.show();
        // Returning true marks the click as handled.
        return true;
    }

}
