package af.shizuku.manager.settings;

import af.shizuku.manager.R;

import android.widget.EditText;

import androidx.preference.Preference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.dispatch2.ApiKeyChangeListener;
import dhizuku.AppPreferences;

/** The App management page: the Pithus and VirusTotal API keys, each entered in a dialog. */
public final class AppManagementSettingsFragment extends BaseSettingsFragment {

    @Override
    public CharSequence getScreenTitle() {
        return getString(R.string.settings_app_management);
    }

    @Override
    public void onCreatePreferencesScreen(String rootKey) {
        setPreferencesFromResource(R.xml.settings_app_management, rootKey);
        bind("pithus_api_key_manage", "pithus_api_key", 0);
        bind("virustotal_api_key_manage", "virustotal_api_key", 1);
    }

    private void bind(String manageKey, String storedKey, int kind) {
        Preference preference = findPreference(manageKey);
        if (preference == null) return;
        updateApiKeyPreference(manageKey, AppPreferences.preferences.getString(storedKey, null));
        ApiKeyChangeListener listener = new ApiKeyChangeListener(this, kind);
        preference.setOnPreferenceClickListener(p -> {
            EditText input = new EditText(requireContext());
            input.setSingleLine(true);
            input.setText(AppPreferences.preferences.getString(storedKey, ""));
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
            builder.setTitle(p.getTitle());
            builder.setView(input);
            builder.setPositiveButton(android.R.string.ok, (d, w) -> listener.invoke(input.getText().toString()));
            builder.setNegativeButton(android.R.string.cancel, null);
            showTrackedDialog(builder);
            return true;
        });
    }

    /** Shows the key now stored for the manage preference; an empty key reads "Not set". */
    public void updateApiKeyPreference(String key, String apiKey) {
        Preference preference = findPreference(key);
        if (preference != null) {
            preference.setSummary(apiKey == null || apiKey.isEmpty() ? getString(R.string.api_key_not_set) : apiKey);
        }
    }
}
