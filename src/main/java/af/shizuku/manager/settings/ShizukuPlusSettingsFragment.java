package af.shizuku.manager.settings;

import dhizuku.AppPreferences;

import af.shizuku.manager.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.adb.DispatchLambda2;
import app.dispatch2.SettingsUpdateRunnable;

import io.sentry.config.a_2;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

/**
 * The Shizuku+ page. Its experimental switch is turned on only after the warning is confirmed;
 * the confirmation then checks and stores it (SettingsUpdateRunnable kind 1) and lays the list
 * out again (kind 0). Its Backup rows export the settings to an encrypted file and restore them
 * (app.adb.DispatchLambda2 kinds 4 and 5), after the biometric prompt where the device has a
 * strong biometric.
 */
public final class ShizukuPlusSettingsFragment extends BaseSettingsFragment {

    @Override
    public CharSequence getScreenTitle() {
        return getString(R.string.settings_shizuku_plus_features);
    }

    @Override
    public void onCreatePreferencesScreen(String rootKey) {
        setPreferencesFromResource(R.xml.settings_shizuku_plus, rootKey);
        TwoStatePreference aiCore = findPreference("ai_core_plus_enabled");
        if (aiCore != null) {
            aiCore.setOnPreferenceChangeListener((preference, newValue) -> {
                if (!Boolean.TRUE.equals(newValue)) return true;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
                builder.setTitle(R.string.settings_experimental_warning_title);
                builder.setMessage(R.string.settings_experimental_warning_message);
                builder.setPositiveButton(android.R.string.ok, (d, w) -> {
                    getListView().post(new SettingsUpdateRunnable(this, 1));
                    getListView().post(new SettingsUpdateRunnable(this, 0));
                });
                builder.setNegativeButton(android.R.string.cancel, null);
                showTrackedDialog(builder);
                return false;
            });
        }
        ActivityResultLauncher<String> export = registerForActivityResult(
                new ActivityResultContracts.CreateDocument("application/json"), this::exportTo);
        ActivityResultLauncher<String[]> restore = registerForActivityResult(
                new ActivityResultContracts.OpenDocument(), this::restoreFrom);
        Preference exportRow = findPreference("export_settings");
        if (exportRow != null) {
            exportRow.setOnPreferenceClickListener(preference -> {
                export.launch("settings_backup.json");
                return true;
            });
        }
        Preference restoreRow = findPreference("import_settings");
        if (restoreRow != null) {
            restoreRow.setOnPreferenceClickListener(preference -> {
                restore.launch(new String[] {"application/json"});
                return true;
            });
        }
    }

    /** The backup key needs the user's strong biometric where the device has one enrolled. */
    private boolean requireAuth() {
        return BiometricManager.from(requireContext()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                == BiometricManager.BIOMETRIC_SUCCESS;
    }

    private void exportTo(Uri uri) {
        if (uri == null) return;
        Context context = requireContext();
        boolean requireAuth = requireAuth();
        try {
            Cipher cipher = a_2.createEncryptCipher(requireAuth);
            unlock(requireAuth, cipher, new DispatchLambda2(context, cipher, uri, 4));
        } catch (Exception e) {
            Toast.makeText(context, k0("Backup failed", e), Toast.LENGTH_LONG).show();
        }
    }

    private void restoreFrom(Uri uri) {
        if (uri == null) return;
        Context context = requireContext();
        boolean requireAuth = requireAuth();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            String text = kotlin.io.TextStreamsKt.readText(new InputStreamReader(in, StandardCharsets.UTF_8));
            byte[] iv = Base64.decode(new JSONObject(text).getString("iv"), Base64.NO_WRAP);
            Cipher cipher = a_2.createDecryptCipher(requireAuth, iv);
            unlock(requireAuth, cipher, new DispatchLambda2(context, text, cipher, 5));
        } catch (Exception e) {
            Toast.makeText(context, k0("Restore failed", e), Toast.LENGTH_LONG).show();
        }
    }

    /** Runs the export or restore with the cipher that the prompt unlocked, or at once without one. */
    private void unlock(boolean requireAuth, Cipher cipher, DispatchLambda2 then) {
        if (!requireAuth) {
            then.invoke(null);
            return;
        }
        BiometricPrompt prompt = new BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        then.invoke(result.getCryptoObject());
                    }
                });
        prompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.settings_backup_category))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .setNegativeButtonText(getString(android.R.string.cancel))
                .build(), new BiometricPrompt.CryptoObject(cipher));
    }

    /** Shows the switches as the "settings" file holds them now (after a confirmed change). */
    public void updatePreferences() {
        androidx.preference.TwoStatePreference api = findPreference("custom_api_enabled");
        if (api != null) api.setChecked(AppPreferences.isEnhancedApiEnabled());
    }

    /** A Plus switch changed (key, value): the page shows what is stored. */
    public void onToggleChanged(String key, boolean enabled) {
        updatePreferences();
    }

    /** Stores the value in the page's "settings" file. */
    public void updateBooleanPreference(String key, boolean value) {
        SharedPreferences preferences = getPreferenceManager().getSharedPreferences();
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    /** The message of a failed backup export or restore (app.adb.DispatchLambda2): what failed, then why. */
    public static String k0(String what, Exception error) {
        return what + ": " + error.getMessage();
    }
}
