package app.dispatch2

import af.shizuku.manager.R
import af.shizuku.manager.home.DeferredAction
import af.shizuku.manager.management.ActionClickListener
import af.shizuku.manager.management.SwitchRunnable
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
import app.ipc.TaskRunnable
import app.prefs.saveBoolean
import app.snippets.ScriptDialogListener
import app.snippets.TaskCoroutine
import app.res.ThemedActivity
import app.ui.bridge.ResourceHolder
import dhizuku.AppPreferences
import io.sentry.Baggage
import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.SentryOptions
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.p6_2
import io.sentry.protocol.SentryId
import io.sentry.x3_2
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * mode selects the role, and target and owner are cast to match it. Preference change uses 1 to 4
 * and else, click uses 0 and else, d uses 7 and else (the Executor constructor gives 8), accept
 * uses 9, 10 and else, and run uses 11 and else.
 */
class MultiModeHandler(val mode: Int, val target: Any, val owner: Any) :
    Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener, e5.j_2, x3_2, ScopeCallback,
    Scope.IWithTransaction {

    constructor(executor: Executor, block: () -> Any?) : this(8, executor, block)

    /**
     * Note the order: value becomes target, fragment becomes owner, and mode comes last.
     */
    constructor(fragment: BaseSettingsFragment, value: Any, mode: Int) : this(mode, value, fragment)

    constructor(context: zb.g, block: Function2<*, *, *>) : this(7, context, block)

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        return when (mode) {
            1 -> {
                val fragment = owner as AboutSettingsFragment
                val channelPreference = target as ListPreference
                // Choosing "dev" returns false, so the value is kept only if the dialog confirms.
                // Any other value stores "stable".
                if ((newValue as String) == "dev") {
                    val builder = pa.b_2(fragment.P())
                    builder.A(R.string.update_channel_dev_warning_title)
                    builder.t(R.string.update_channel_dev_warning_message)
                    builder.y(R.string.update_channel_dev, ActionClickListener(2, channelPreference))
                    builder.v(android.R.string.cancel, null)
                    builder.s()
                    false
                } else {
                    AppPreferences.preferences.edit().putString("update_channel", "stable").apply()
                    true
                }
            }
            2 -> {
                val context = target as Context
                val systemComponent = owner as ComponentName
                
                // Enabling returns false, and the dialog's confirm listener makes the change. The
                // message gives the adb command because the launcher icon will be gone.
                if (newValue as Boolean) {
                    val builder = pa.b_2(context)
                    val params = builder.f as v0.c
                    params.d = "Enable Stealth Mode?"
                    params.f = "The app icon will be removed from your launcher.\n\n" +
                        "You can still open the app from the Shizuku notification. " +
                        "Disable stealth mode via ADB to restore the icon:\n\n" +
                        "adb shell pm enable " + context.getPackageName() + "/af.shizuku.manager.LauncherAlias"
                    builder.z("Enable", ScriptDialogListener(context, systemComponent, preference, 1))
                    builder.v(android.R.string.cancel, ActionClickListener(3, preference))
                    builder.s()
                    false
                } else {
                    val pm = context.packageManager
                    // 1 is COMPONENT_ENABLED_STATE_ENABLED and the flag 1 is DONT_KILL_APP. The
                    // setting is written only when the component is not already enabled.
                    if (1 != pm.getComponentEnabledSetting(systemComponent)) {
                        pm.setComponentEnabledSetting(systemComponent, 1, 1)
                    }
                    AppPreferences.preferences?.saveBoolean("stealth_mode", false)
                    true
                }
            }
            3 -> {
                val fragment = target as BehaviorSettingsFragment
                val switchPreference = owner as TwoStatePreference
                if (newValue is Boolean) {
                    // Always returns false. The deferred action applies the value once the secure
                    // settings permission is in place, and non-Boolean values are ignored.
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
                    val activity = fragment.h()
                    (activity as? ThemedActivity)?.captureAndRecreate()
                }
                // Outside night mode the value is accepted without recreating the activity.
                true
            }
            else -> {
                val accentPreference = target as Preference
                val fragment = owner as PersonalizationSettingsFragment
                if (newValue is String) {
                    val sharedPreferences = AppPreferences.preferences
                    val current = sharedPreferences.getString("custom_accent", "DEFAULT")
                    // Comparing with the stored value (default "DEFAULT") avoids recreating the
                    // activity when the same accent is chosen again.
                    if (current != newValue) {
                        sharedPreferences.edit().putString("custom_accent", newValue).apply()
                        accentPreference.B(PersonalizationSettingsFragment.accentSummary(newValue))
                        val activity = fragment.h()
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
                if (AppPreferences.isDeveloperOptionsEnabled()) {
                    Toast.makeText(context, R.string.settings_developer_options_revealed, Toast.LENGTH_SHORT).show()
                } else {
                    // Toasts start at the third click, for example click 3 shows 4 left. The
                    // seventh click reveals the options and resets the count to 0.
                    val clicks = fragment.versionClickCount + 1
                    fragment.versionClickCount = clicks
                    // Seven taps reveal the developer options.
                    if (clicks >= 7) {
                        AppPreferences.preferences?.saveBoolean("vector_enabled", true)
                        // The cached settings index is cleared so it is not reused after the
                        // reveal.
                        SettingsIndex.items = null
                        fragment.W("nav_developer_options")?.C(true)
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
                val fragment = owner as RootIntegrationSettingsFragment
                val context = target as Context
                fragment.V(Intent(context, RootCompatibilityActivity::class.java))
                true
            }
        }
    }

    // Registers a cancellation listener on the completer, then starts the work.
    override fun d(completer: e5.i_2): Any? {
        return when (mode) {
            7 -> {
                val context = target as zb.g
                val block = owner as Function2<*, *, *>
                // The job may be null. If completer.c is null, no cancel listener is attached.
                val job = context.get(wc.y0_2.d) as wc.z0_2?
                val cancelJob = SwitchRunnable(15, job)
                completer.c?.a(cancelJob, f8.k.INSTANCE)
                wc.v_2.v(wc.v_2.b(context), null, 1, TaskCoroutine(block, completer, null), 1)
            }
            else -> {
                val executor = target as Executor
                val block = owner as () -> Any?
                val cancelled = AtomicBoolean(false)
                val cancelListener = f8.n_2(cancelled, 1)
                completer.c?.a(cancelListener, f8.k.INSTANCE)
                executor.execute(TaskRunnable(cancelled, completer, block))
                Unit
            }
        }
    }

    override fun accept(transaction: ITransaction?) {
        when (mode) {
            9 -> {
                val tracer = target as p6_2
                val scope = owner as IScope
                // Uses identity, not equals, and acts only when the scope still holds this same
                // transaction instance.
                if (transaction === tracer) {
                    scope.s()
                }
            }
            10 -> {
                val appStartTransaction = target as ITransaction
                val scope = owner as IScope
                if (transaction === appStartTransaction) {
                    scope.s()
                }
            }
            else -> {
                val listener = target as io.sentry.android.core.internal.gestures.g
                val scope = owner as IScope
                if (transaction === listener.e) {
                    scope.s()
                }
            }
        }
    }

    override fun run(scope: IScope) {
        when (mode) {
            11 -> {
                val integration = target as ActivityLifecycleIntegration
                val transaction = owner as ITransaction
                scope.B(io.sentry.android.core.e_2(integration, scope, transaction))
            }
            else -> {
                val listener = target as io.sentry.android.core.internal.gestures.g
                val transaction = owner as ITransaction
                scope.B(MultiActionHandler(listener, scope, transaction, 8))
            }
        }
    }

    override fun h(i: ResourceHolder) {
        val scope = target as IScope
        val sentryOptions = owner as SentryOptions
        val baggage = i.tertiary as Baggage
        // The entries are written only while e is set, and e is cleared at the end, so a second
        // call on the same baggage adds nothing.
        if (baggage.e) {
            val spanContext = scope.W()
            val replayId = scope.k()
            baggage.b("sentry-trace_id", spanContext.primary.toString())
            baggage.b("sentry-public_key", sentryOptions.retrieveParsedDsn().b)
            baggage.b("sentry-release", sentryOptions.release)
            baggage.b("sentry-environment", sentryOptions.environment)
            // The replay id is added only when it differs from SentryId.e.
            if (SentryId.e != replayId) {
                baggage.b("sentry-replay_id", replayId.toString())
            }
            baggage.b("sentry-org_id", sentryOptions.effectiveOrgId)
            baggage.b("sentry-transaction", null)
            if (baggage.e) baggage.c = null
            baggage.b("sentry-sampled", null)
            baggage.e = false
        }
    }
}
