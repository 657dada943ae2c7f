package app.dispatch2;

import af.shizuku.manager.settings.RootIntegrationSettingsFragment;

import android.content.SharedPreferences;

import androidx.preference.Preference;

import dhizuku.AppPreferences;

public final class RootIntegrationPreferenceListener implements m7.k {
    public final int kind;
    public final RootIntegrationSettingsFragment fragment;

    public RootIntegrationPreferenceListener(RootIntegrationSettingsFragment rootIntegrationSettingsFragment, int kind) {
        this.kind = kind;
        this.fragment = rootIntegrationSettingsFragment;
    }

    @Override
    public final boolean a(Preference preference, Object object) {
        SharedPreferences sharedPreferences;
        SharedPreferences.Editor editPortMobile;
        SharedPreferences.Editor editPortOverlay;
        int kind = this.kind;
        m7.s_2 fragment = this.fragment;
        switch (kind) {
            case 0:
                // Only Boolean values are written, yet true is returned for every value, so the
                // preference accepts the change either way.
                if (object instanceof Boolean) {
                    sharedPreferences = fragment.c0.b();
                    // A null preferences object or editor skips the write, but the follow-up work
                    // below still runs.
                    if (sharedPreferences != null) {
                        editPortMobile = sharedPreferences.edit();
                        if (editPortMobile != null) {
                            editPortOverlay = editPortMobile.putBoolean("on_device_adb_tcp", (Boolean) object);
                            if (editPortOverlay != null) {
                                editPortOverlay.apply();
                            }
                        }
                    }
                    androidx.lifecycle.s_2 scope = androidx.lifecycle.x0_2.f(fragment);
                    dd.d_2 dispatcher = wc.g0_2.a;
                    // AdbTcpCoroutine is started on dd.c.e with the new value.
                    wc.v_2.v(scope, dd.c.e, 0, new AdbTcpCoroutine(object, null), 2);
                }
                return true;
            case 1:
                if (object instanceof Boolean) {
                    sharedPreferences = fragment.c0.b();
                    if (sharedPreferences != null) {
                        editPortMobile = sharedPreferences.edit();
                        if (editPortMobile != null) {
                            editPortOverlay = editPortMobile.putBoolean("force_start_wadb", (Boolean) object);
                            if (editPortOverlay != null) {
                                editPortOverlay.apply();
                            }
                        }
                    }
                    // applyChanges runs after the new value is written.
                    AppPreferences.applyChanges();
                }
                return true;
            default:
                if (object instanceof Boolean) {
                    sharedPreferences = fragment.c0.b();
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
                    Preference diagram = fragment.W("su_bridge_diagram");
                    if (diagram != null) {
                        diagram.C(false);
                        diagram.C(true);
                    }
                }
                return true;
        }
    }
}
