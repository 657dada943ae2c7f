/*
 * Handles the two update switches on the About settings screen, auto-update and auto-install;
 * which one a listener serves depends on which constructor built it. Each branch saves the new
 * value itself and sets the switch's checked state, then returns false so the preference framework
 * does not apply or store the change on its own. Turning auto-install on first checks the per-app
 * install permission. When that permission is missing, the listener sends the user to the system
 * settings page instead of saving.
 */
package app.dispatch2;

import af.shizuku.manager.R;
import af.shizuku.manager.settings.AboutSettingsFragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dhizuku.AppPreferences;
import format.StringFormatter;
import app.update.AndroidContextHolder;

public final class AboutChangeListener implements Preference.OnPreferenceChangeListener {
    /**
     * 0 selects the auto-update branch and any other value the auto-install branch; the
     * constructors only ever set 0 or 1.
     */
    public final int kind;
    public final AboutSettingsFragment fragment;
    public final TwoStatePreference preference;

    /**
     * Argument order picks the mode: fragment first builds the auto-install listener (kind 1).
     */
    public AboutChangeListener(AboutSettingsFragment aboutSettingsFragment, TwoStatePreference twoStatePreference) {
        this.kind = 1;
        this.fragment = aboutSettingsFragment;
        this.preference = twoStatePreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        boolean canRequestPackageInstalls;
        switch (kind) {
            case 0:
                boolean autoUpdate = ((Boolean) obj).booleanValue();
                AppPreferences.preferences.edit().putBoolean("auto_update_enabled", autoUpdate).apply();
                this.preference.setChecked(autoUpdate);
                // Turning auto-update off also unchecks the auto-install switch when the screen
                // has one, and passes false for its key to StringFormatter.putBoolean, so
                // auto-install is not left on by itself.
                if (!autoUpdate) {
                    TwoStatePreference twoStatePreference = (TwoStatePreference) this.fragment.findPreference("auto_install_enabled");
                    if (twoStatePreference != null) {
                        twoStatePreference.setChecked(false);
                    }
                    StringFormatter.putBoolean(AppPreferences.preferences, "auto_install_enabled", false);
                }
                return false;
            default:
                boolean autoInstall = ((Boolean) obj).booleanValue();
                if (autoInstall) {
                    AboutSettingsFragment aboutSettingsFragment = this.fragment;
                    AndroidContextHolder androidContextHolder = (AndroidContextHolder) aboutSettingsFragment.installerLazy.getValue();
                    // canRequestPackageInstalls exists only from API 26; on older releases there
                    // is no per-app install permission, so the check counts as granted.
                    if (Build.VERSION.SDK_INT >= 26) {
                        canRequestPackageInstalls = androidContextHolder.context.getPackageManager().canRequestPackageInstalls();
                    } else {
                        canRequestPackageInstalls = true;
                    }
                    // Without the permission nothing is saved and the switch keeps its old state,
                    // so the user must toggle again after granting it. A detached fragment with a
                    // null context simply returns.
                    if (!canRequestPackageInstalls) {
                        Context context = aboutSettingsFragment.getContext();
                        if (context == null) {
                            return false;
                        }
                        try {
                            aboutSettingsFragment.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES").setData(Uri.parse("package:" + context.getPackageName())));
                            return false;
                        } catch (Exception unused) {
                            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
                            dialogBuilder.setTitle(R.string.update_permission_required_title);
                            dialogBuilder.setMessage(R.string.update_permission_required_message);
                            dialogBuilder.setPositiveButton(R.string.ok, null);
                            dialogBuilder.show();
                            return false;
                        }
                    }
                }
                AppPreferences.preferences.edit().putBoolean("auto_install_enabled", autoInstall).apply();
                this.preference.setChecked(autoInstall);
                return false;
        }
    }

    /**
     * Preference first builds the auto-update listener (kind 0).
     */
    public AboutChangeListener(TwoStatePreference twoStatePreference, AboutSettingsFragment aboutSettingsFragment) {
        this.kind = 0;
        this.preference = twoStatePreference;
        this.fragment = aboutSettingsFragment;
    }
}
