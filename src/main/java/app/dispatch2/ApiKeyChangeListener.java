/*
 * Receives a new API key string and writes it to the shared app preferences under one of two keys
 * chosen by kind. It then asks the settings fragment to refresh the matching manage preference,
 * and returns Unit as a Kotlin one-argument function must.
 */
package app.dispatch2;

import af.shizuku.manager.settings.AppManagementSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import dhizuku.AppPreferences;

public final class ApiKeyChangeListener implements Function1 {
    // 0 stores the Pithus key, any other value the VirusTotal key.
    public final int kind;
    public final AppManagementSettingsFragment fragment;

    public ApiKeyChangeListener(AppManagementSettingsFragment appManagementSettingsFragment, int i) {
        this.kind = i;
        this.fragment = appManagementSettingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The cast assumes a String argument; anything else throws ClassCastException before any
        // preference is touched.
        String apiKey = (String) obj;
        AppManagementSettingsFragment appManagementSettingsFragment = this.fragment;
        switch (i) {
            case 0:
                // apply() queues the disk write asynchronously, so the fragment update on the next
                // line does not wait for it.
                AppPreferences.preferences.edit().putString("pithus_api_key", apiKey).apply();
                appManagementSettingsFragment.updateApiKeyPreference("pithus_api_key_manage", apiKey);
                break;
            default:
                AppPreferences.preferences.edit().putString("virustotal_api_key", apiKey).apply();
                appManagementSettingsFragment.updateApiKeyPreference("virustotal_api_key_manage", apiKey);
                break;
        }
        return Unit.INSTANCE;
    }
}
