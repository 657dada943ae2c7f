/*
 * Handles changes to one of three boolean preferences on the root integration settings screen,
 * chosen by kind: kind 0 stores on_device_adb_tcp, kind 1 stores force_start_wadb, and any other
 * kind stores su_bridge_enabled. Each kind writes the new value to the fragment's shared
 * preferences with apply(). After that, kind 0 starts a background coroutine, kind 1 calls
 * AppPreferences.applyChanges, and the default kind calls applyChanges and then redraws the
 * diagram preference. Every path returns true, so the change is always accepted.
 */
package app.dispatch2;

import af.shizuku.manager.settings.RootIntegrationSettingsFragment;

import android.content.SharedPreferences;

import androidx.preference.Preference;

import dhizuku.AppPreferences;

public final class RootIntegrationPreferenceListener implements Preference.OnPreferenceChangeListener {
    public final int kind;
    public final RootIntegrationSettingsFragment fragment;

    public RootIntegrationPreferenceListener(RootIntegrationSettingsFragment rootIntegrationSettingsFragment, int kind) {
        this.kind = kind;
        this.fragment = rootIntegrationSettingsFragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object object) {
        SharedPreferences sharedPreferences;
        SharedPreferences.Editor editPortMobile;
        SharedPreferences.Editor editPortOverlay;
        int kind = this.kind;
        RootIntegrationSettingsFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // A value that is not a Boolean is neither written nor acted on, but the change is
                // still accepted below.
                if (object instanceof Boolean) {
                    sharedPreferences = fragment.getPreferenceManager().getSharedPreferences();
                    // getSharedPreferences returns null when the preference manager uses a custom
                    // data store, and in that case the write is skipped.
                    if (sharedPreferences != null) {
                        editPortMobile = sharedPreferences.edit();
                        if (editPortMobile != null) {
                            editPortOverlay = editPortMobile.putBoolean("on_device_adb_tcp", (Boolean) object);
                            if (editPortOverlay != null) {
                                // apply() updates the in-memory preferences at once and writes to
                                // disk in the background.
                                editPortOverlay.apply();
                            }
                        }
                    }
                    // The lifecycle scope cancels the coroutine if the fragment's lifecycle is
                    // destroyed before it finishes.
                    androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    // AdbTcpModeSuspend kind 0 is started on the IO dispatcher with the new value.
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AdbTcpModeSuspend(object, null));
                }
                // Returning true lets the preference widget keep the new value.
                return true;
            case 1:
                if (object instanceof Boolean) {
                    sharedPreferences = fragment.getPreferenceManager().getSharedPreferences();
                    if (sharedPreferences != null) {
                        editPortMobile = sharedPreferences.edit();
                        if (editPortMobile != null) {
                            editPortOverlay = editPortMobile.putBoolean("force_start_wadb", (Boolean) object);
                            if (editPortOverlay != null) {
                                editPortOverlay.apply();
                            }
                        }
                    }
                    // This runs after apply(), so the in-memory preferences already hold the new
                    // value when it is called.
                    AppPreferences.applyChanges();
                }
                return true;
            // Every kind other than 0 and 1 lands here.
            default:
                if (object instanceof Boolean) {
                    sharedPreferences = fragment.getPreferenceManager().getSharedPreferences();
                    if (sharedPreferences != null) {
                        editPortMobile = sharedPreferences.edit();
                        if (editPortMobile != null) {
                            editPortOverlay = editPortMobile.putBoolean("su_bridge_enabled", (Boolean) object);
                            if (editPortOverlay != null) {
                                editPortOverlay.apply();
                            }
                        }
                    }
                    AppPreferences.applyChanges();
                    // Toggle visibility to force the diagram to redraw.
                    Preference diagram = fragment.findPreference("su_bridge_diagram");
                    // If the diagram preference is not in the hierarchy, the redraw is skipped.
                    if (diagram != null) {
                        diagram.setVisible(false);
                        diagram.setVisible(true);
                    }
                }
                return true;
        }
    }
}
