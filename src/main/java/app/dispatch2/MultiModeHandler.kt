/*
 * Serves as a preference change listener, a preference click listener and a Sentry transaction
 * callback at once, and the integer mode picks which branch each callback runs. Each branch casts
 * target and owner to the types it needs, so an instance must be built with the pair that matches
 * its mode, or the cast throws ClassCastException. Change branches that need the user to confirm
 * show a dialog and return false, so the preference keeps its old value until a dialog button's
 * listener acts. Other change branches return true and let the preference store the new value.
 */
package app.dispatch2

import af.shizuku.manager.R
import af.shizuku.manager.home.DeferredAction
import af.shizuku.manager.management.ActionClickListener
import af.shizuku.manager.settings.AboutSettingsFragment
import af.shizuku.manager.settings.BaseSettingsFragment
import af.shizuku.manager.settings.BehaviorSettingsFragment
import af.shizuku.manager.settings.PersonalizationSettingsFragment
import af.shizuku.manager.settings.RootCompatibilityActivity
import af.shizuku.manager.settings.RootIntegrationSettingsFragment
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.widget.Toast
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.TwoStatePreference
import app.snippets.ScriptDialogListener
import app.res.ThemedActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dhizuku.AppPreferences
import format.StringFormatter
import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.Scope
import io.sentry.SentryTracer

/**
 * mode selects the role, and target and owner are cast to match it. Preference change uses 1 to 4
 * and else, click uses 0 and else, accept uses 9 and 10 (its else arm is in left-out/).
 */
class MultiModeHandler(val mode: Int, val target: Any, val owner: Any) :
    Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener,
    Scope.IWithTransaction {


    /**
     * Takes fragment and value in the reverse order of the primary constructor: value becomes
     * target and fragment becomes owner.
     */
    constructor(fragment: BaseSettingsFragment, value: Any, mode: Int) : this(mode, value, fragment)


    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        return when (mode) {
            1 -> {
                val fragment = owner as AboutSettingsFragment
                val channelPreference = target as ListPreference
                // The cast throws ClassCastException if the entry value is not a String. Choosing
                // "dev" only opens the warning, and returning false leaves the channel unchanged
                // until the positive button's listener, which is given channelPreference, runs.
                if ((newValue as String) == "dev") {
                    val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                    builder.setTitle(R.string.update_channel_dev_warning_title)
                    builder.setMessage(R.string.update_channel_dev_warning_message)
                    builder.setPositiveButton(R.string.update_channel_dev, ActionClickListener(2, channelPreference))
                    builder.setNegativeButton(android.R.string.cancel, null)
                    builder.show()
                    false
                } else {
                    // Any value other than "dev" stores "stable" under update_channel and returns
                    // true, so the ListPreference also keeps its own newValue.
                    AppPreferences.preferences.edit().putString("update_channel", "stable").apply()
                    true
                }
            }
            2 -> {
                val context = target as Context
                val systemComponent = owner as ComponentName
                
                // Switching on opens the confirmation dialog and returns false, so the switch
                // stays off. What happens on Enable or Cancel is left to the two listeners, both
                // of which are given the preference.
                if (newValue as Boolean) {
                    val builder = MaterialAlertDialogBuilder(context)
                    builder.setTitle("Enable Stealth Mode?")
                    builder.setMessage("The app icon will be removed from your launcher.\n\n" +
                        "You can still open the app from the Shizuku notification. " +
                        "Disable stealth mode via ADB to restore the icon:\n\n" +
                        "adb shell pm enable " + context.getPackageName() + "/af.shizuku.manager.LauncherAlias")
                    builder.setPositiveButton("Enable", ScriptDialogListener(context, systemComponent, preference, 1))
                    builder.setNegativeButton(android.R.string.cancel, ActionClickListener(3, preference))
                    builder.show()
                    false
                } else {
                    val pm = context.packageManager
                    // Switching off writes the component state only when it is not already 1, the
                    // enabled state. It then records stealth_mode as false and accepts the change.
                    if (1 != pm.getComponentEnabledSetting(systemComponent)) {
                        pm.setComponentEnabledSetting(systemComponent, 1, 1)
                    }
                    AppPreferences.preferences?.let { StringFormatter.putBoolean(it, "stealth_mode", false) }
                    true
                }
            }
            3 -> {
                val fragment = target as BehaviorSettingsFragment
                val switchPreference = owner as TwoStatePreference
                // This branch always returns false, so the switch only changes through the
                // DeferredAction handed to ensureSecureSettingsPermission, which carries the
                // switch and the requested value. A non-Boolean value does nothing.
                if (newValue is Boolean) {
                    fragment.ensureSecureSettingsPermission(DeferredAction(6, switchPreference, newValue), newValue)
                }
                false
            }
            4 -> {
                val context = target as Context
                val fragment = owner as PersonalizationSettingsFragment
                val resources: Resources = context.resources
                val configuration: Configuration = resources.configuration
                // Only recreate while night mode is active.
                if ((configuration.uiMode and 0x20) > 0) {
                    // Recreation is skipped when the fragment has no activity or the activity is
                    // not a ThemedActivity.
                    val activity = fragment.activity
                    (activity as? ThemedActivity)?.captureAndRecreate()
                }
                // Returns true whether or not the activity was recreated, so the preference always
                // saves the new value.
                true
            }
            else -> {
                val accentPreference = target as Preference
                val fragment = owner as PersonalizationSettingsFragment
                if (newValue is String) {
                    val sharedPreferences = AppPreferences.preferences
                    val current = sharedPreferences.getString("custom_accent", "DEFAULT")
                    // Writing and recreating happen only on a real change. With "DEFAULT" stored
                    // (or nothing stored) and "DEFAULT" chosen, nothing is written and the
                    // activity is not recreated, but true is still returned.
                    if (current != newValue) {
                        sharedPreferences.edit().putString("custom_accent", newValue).apply()
                        accentPreference.summary = PersonalizationSettingsFragment.accentSummary(newValue)
                        val activity = fragment.activity
                        (activity as? ThemedActivity)?.captureAndRecreate()
                    }
                }
                true
            }
        }
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        return when (mode) {
            0 -> {
                val context = target as Context
                val fragment = owner as AboutSettingsFragment
                // Once developer options are enabled, each tap only repeats the revealed toast and
                // the count does not grow.
                if (AppPreferences.isDeveloperOptionsEnabled()) {
                    Toast.makeText(context, R.string.settings_developer_options_revealed, Toast.LENGTH_SHORT).show()
                } else {
                    // The count is kept on the fragment, so taps add up across clicks on the same
                    // fragment instance.
                    val clicks = fragment.versionClickCount + 1
                    fragment.versionClickCount = clicks
                    // Seven taps reveal the developer options.
                    if (clicks >= 7) {
                        // Clearing SettingsIndex.items drops the cached search list. The count is
                        // reset to 0 after the reveal, so the sequence starts over if it is ever
                        // reached again.
                        AppPreferences.preferences?.let { StringFormatter.putBoolean(it, "vector_enabled", true) }
                        SettingsIndex.items = null
                        fragment.findPreference<Preference>("nav_developer_options")?.isVisible = true
                        Toast.makeText(context, R.string.settings_developer_options_revealed, Toast.LENGTH_SHORT).show()
                        fragment.versionClickCount = 0
                    } else if (clicks > 2) {
                        val left = 7 - clicks
                        Toast.makeText(context, context.getString(R.string.settings_developer_options_click_more, left), Toast.LENGTH_SHORT).show()
                    }
                }
                true
            }
            else -> {
                // Any click mode other than 0 opens RootCompatibilityActivity from the fragment.
                val fragment = owner as RootIntegrationSettingsFragment
                val context = target as Context
                fragment.startActivity(Intent(context, RootCompatibilityActivity::class.java))
                true
            }
        }
    }

    /**
     * Clears the scope's transaction only when the given transaction is the very same object as
     * target, compared by identity. A different or null transaction leaves the scope as it is, and
     * modes other than 9 and 10 throw IllegalArgumentException.
     */
    override fun accept(transaction: ITransaction?) {
        when (mode) {
            9 -> {
                val tracer = target as SentryTracer
                val scope = owner as IScope
                if (transaction === tracer) {
                    scope.clearTransaction()
                }
            }
            10 -> {
                val appStartTransaction = target as ITransaction
                val scope = owner as IScope
                if (transaction === appStartTransaction) {
                    scope.clearTransaction()
                }
            }
            // else: SentryGestureListener's private active transaction, in left-out/
            else -> throw IllegalArgumentException("mode $mode")
        }
    }
}
