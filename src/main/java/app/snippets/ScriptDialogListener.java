package app.snippets;

import af.shizuku.manager.R;
import af.shizuku.manager.database.ScriptSnippetRoom;
import af.shizuku.manager.settings.BaseSettingsFragment;
import af.shizuku.manager.settings.RootIntegrationSettingsFragment;
import af.shizuku.manager.settings.ShizukuPlusSettingsFragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import dhizuku.AppPreferences;

import androidx.preference.PreferenceFragmentCompat;

import kotlin.jvm.functions.Function0;

import format.StringFormatter;

/**
 * Dialog button handler shared by several screens. kind selects the action, and owner, key and
 * value must carry the types that case casts them to.
 */
public final class ScriptDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Comparable key;
    public final Object owner;
    public final Object value;

    public ScriptDialogListener(BaseSettingsFragment fragment, String key, Object value, int i) {
        this.kind = i;
        this.owner = fragment;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.owner;
                ScriptSnippetRoom scriptSnippet = (ScriptSnippetRoom) this.value;
                String output = (String) this.key;
                ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(scriptSnippet.title, output));
                Toast.makeText(context, R.string.scripting_output_copied, Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Context packageContext = (Context) this.owner;
                ComponentName component = (ComponentName) this.value;
                Preference preference = (Preference) this.key;
                PackageManager packageManager = packageContext.getPackageManager();
                // 2 is COMPONENT_ENABLED_STATE_DISABLED, and flag 1 (DONT_KILL_APP) keeps the app
                // process alive. The call is skipped when the component is already disabled.
                if (2 != packageManager.getComponentEnabledSetting(component)) {
                    packageManager.setComponentEnabledSetting(component, 2, 1);
                }
                // Preferences may not be loaded yet; in that case only the component and the
                // switch change.
                SharedPreferences sharedPreferences = AppPreferences.preferences;
                if (sharedPreferences != null) {
                    StringFormatter.putBoolean(sharedPreferences, "stealth_mode", true);
                }
                TwoStatePreference twoStatePreference = preference instanceof TwoStatePreference ? (TwoStatePreference) preference : null;
                if (twoStatePreference != null) {
                    twoStatePreference.setChecked(true);
                }
                return;
            case 2:
                PreferenceFragmentCompat rootFragment = (RootIntegrationSettingsFragment) this.owner;
                String key = (String) this.key;
                TwoStatePreference pref = (TwoStatePreference) this.value;
                // Written with apply, which updates memory at once, so the reload below already
                // sees the new value.
                SharedPreferences preferences = rootFragment.getPreferenceManager().getSharedPreferences();
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor putBoolean = editor.putBoolean(key, true);
                        if (putBoolean != null) {
                            putBoolean.apply();
                        }
                    }
                }
                pref.setChecked(true);
                AppPreferences.reload();
                return;
            default:
                PreferenceFragmentCompat plusFragment = (ShizukuPlusSettingsFragment) this.owner;
                String prefKey = (String) this.key;
                Function0 confirmAction = (Function0) this.value;
                // A missing preference is tolerated; the confirmed action still runs.
                TwoStatePreference switchPreference = (TwoStatePreference) plusFragment.findPreference(prefKey);
                if (switchPreference != null) {
                    switchPreference.setChecked(true);
                }
                confirmAction.invoke();
                return;
        }
    }

    /**
     * Used where the owner is a plain Context, as cases 0 and 1 require.
     */
    public ScriptDialogListener(Context context, Object value, Comparable key, int i) {
        this.kind = i;
        this.owner = context;
        this.value = value;
        this.key = key;
    }
}
