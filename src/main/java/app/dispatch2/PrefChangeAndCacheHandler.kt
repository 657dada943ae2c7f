/*
 * Acts as a preference change listener for root integration switches and as a Sentry scope
 * callback that sends one tagged event. The constructor's key is the preference key in the first
 * role and the event tag in the second. In each role, primary, secondary and extra are cast to
 * different types.
 */
package app.dispatch2

import af.shizuku.manager.ShizukuApplication
import af.shizuku.manager.settings.RootIntegrationSettingsFragment
import android.content.Context
import androidx.preference.Preference
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.preference.TwoStatePreference
import app.snippets.ScriptDialogListener
import dhizuku.AppPreferences
import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message

/**
 * Each entry point casts primary, secondary and extra to its own types. The preference listener
 * needs Context, RootIntegrationSettingsFragment and TwoStatePreference, cache processing needs
 * ILogger, DirectoryProcessor and File (in left-out/, Sentry's own), and run needs String, SentryLevel and String. Calling one
 * entry point on an instance built for another throws ClassCastException.
 */
class PrefChangeAndCacheHandler(val key: String, val primary: Any, val secondary: Any, val extra: Comparable<*>) :
    Preference.OnPreferenceChangeListener, ScopeCallback {

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val context = primary as Context
        val receiver = secondary as RootIntegrationSettingsFragment
        val castedPreference = extra as TwoStatePreference
        // Non-Boolean values are ignored and the change is still accepted with true. The key
        // checked and written is the constructor's key, not preference.key.
        if (newValue is Boolean) {
            val enable = newValue as Boolean
            val prefId = key
            // Only turning bootloader_flash_ota_enabled on needs confirmation. The dialog path
            // returns false so the switch stays off, while turning it off falls through to a plain
            // write.
            if (enable && prefId == "bootloader_flash_ota_enabled") {
                val builder = MaterialAlertDialogBuilder(context)
                builder.setTitle("Dangerous Experimental Feature")
                builder.setMessage("Systemless OTA Flashing uses android.os.UpdateEngine via the Shizuku shell to install zip payloads to your inactive slot.\n\nDANGER: Flashing an incompatible payload WILL result in a hard brick or bootloop. Are you sure you want to enable this feature?")
                builder.setPositiveButton("I Understand, Enable", ScriptDialogListener(receiver, prefId, castedPreference, 2))
                builder.setNegativeButton("Cancel", null)
                builder.show()
                return false
            }
            
            // Writes the value itself to the fragment's shared preferences before notifying
            // AppPreferences. If sharedPreferences is null, nothing is written but notifyChanged
            // still runs.
            val prefs = receiver.preferenceManager.sharedPreferences
            prefs?.edit()?.putBoolean(prefId, enable)?.apply()
            AppPreferences.notifyChanged()
        }
        return true
    }

    override fun run(scope: IScope) {
        val transactionName = primary as String
        val level = secondary as SentryLevel
        val text = extra as String
        val appContext = ShizukuApplication.appContext
        scope.setTag("server_side", "true")
        val tag = key
        scope.setTag("server_tag", tag)
        // An empty name leaves the scope's current transaction untouched.
        if (transactionName.isNotEmpty()) {
            scope.setTransaction(transactionName)
        }
        val builder = SentryEvent()
        builder.level = level
        val message = Message()
        // The tag prefixes the text, so key "net" and text "timeout" give "[net] timeout". The
        // event is sent through the static Sentry API with an empty Hint.
        message.formatted = "[$tag] " + text
        builder.message = message
        Sentry.captureEvent(builder, Hint())
    }
}
