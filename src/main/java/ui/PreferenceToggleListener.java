/*
 * Writes a toggle's checked state to AppPreferences.preferences under a key chosen by the index
 * given at construction. Indexes 0 and 1 go through StringFormatter.putBoolean. Indexes 2 to 4,
 * and every other value, write directly with an editor and apply(). When the shared preferences
 * are not yet set, the change is silently dropped.
 */
package ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import dhizuku.AppPreferences;

import format.StringFormatter;

/**
 * Persists preference toggles to the shared preferences.
 */
public final class PreferenceToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int index;

    public PreferenceToggleListener(int i) {
        this.index = i;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Index mapping: 0 is dhizuku_mode, 1 is custom_api_enabled, 2 is lp_open_app, 3 is
        // lp_app_info, 4 is lp_toggle_permission, and any other value, such as 5 or -1, is
        // lp_hide_from_list.
        switch (index) {
            case 0: {

                SharedPreferences pPreferences = AppPreferences.preferences;
                // A null preferences object means nothing is stored, while the toggle still shows
                // its new state.
                if (pPreferences != null) {
                    StringFormatter.putBoolean(pPreferences, "dhizuku_mode", z);
                    return;
                }
                return;
            }
            case 1: {

                SharedPreferences pPreferences2 = AppPreferences.preferences;
                if (pPreferences2 != null) {
                    // Same path as index 0; only the key differs.
                    StringFormatter.putBoolean(pPreferences2, "custom_api_enabled", z);
                    return;
                }
                return;
            }
            case /* LP_OPEN_APP */ 2: {

                SharedPreferences pPreferences3 = AppPreferences.preferences;
                if (pPreferences3 != null) {
                    // Each editor step is null-checked. apply() updates memory at once and writes
                    // to disk in the background, so the call does not block the UI thread.
                    SharedPreferences.Editor editorF = pPreferences3.edit();
                    if (editorF != null) {
                        SharedPreferences.Editor editorPutBoolean = editorF.putBoolean("lp_open_app", z);
                        if (editorPutBoolean != null) {
                            editorPutBoolean.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case /* LP_APP_INFO */ 3: {

                SharedPreferences pPreferences4 = AppPreferences.preferences;
                if (pPreferences4 != null) {
                    SharedPreferences.Editor editorF2 = pPreferences4.edit();
                    if (editorF2 != null) {
                        // Same editor chain as index 2, with the app-info key.
                        SharedPreferences.Editor editorPutBoolean2 = editorF2.putBoolean("lp_app_info", z);
                        if (editorPutBoolean2 != null) {
                            editorPutBoolean2.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case /* LP_TOGGLE_PERMISSION */ 4: {

                SharedPreferences pPreferences5 = AppPreferences.preferences;
                if (pPreferences5 != null) {
                    SharedPreferences.Editor editorF3 = pPreferences5.edit();
                    if (editorF3 != null) {
                        // Same editor chain, with the toggle-permission key.
                        SharedPreferences.Editor editorPutBoolean3 = editorF3.putBoolean("lp_toggle_permission", z);
                        if (editorPutBoolean3 != null) {
                            editorPutBoolean3.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {

                // Every index outside 0 to 4 falls here, so an unexpected index still writes
                // lp_hide_from_list.
                SharedPreferences pPreferences6 = AppPreferences.preferences;
                if (pPreferences6 != null) {
                    SharedPreferences.Editor editorF4 = pPreferences6.edit();
                    if (editorF4 != null) {
                        SharedPreferences.Editor editorPutBoolean4 = editorF4.putBoolean("lp_hide_from_list", z);
                        if (editorPutBoolean4 != null) {
                            editorPutBoolean4.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
