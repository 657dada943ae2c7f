package app.dispatch2

import af.shizuku.manager.ShizukuApplication
import af.shizuku.manager.settings.RootIntegrationSettingsFragment
import android.content.Context
import androidx.preference.Preference
import androidx.preference.TwoStatePreference
import app.snippets.ScriptDialogListener
import app.util.MathUtils
import dhizuku.AppPreferences
import io.sentry.DataCategory
import io.sentry.DirectoryProcessor
import io.sentry.Hint
import io.sentry.ILogger
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import java.io.File

/**
 * Each entry point casts primary, secondary and extra to its own types. The preference listener
 * needs Context, RootIntegrationSettingsFragment and TwoStatePreference, cache processing needs
 * ILogger, DirectoryProcessor and File, and run needs String, SentryLevel and String. Calling one
 * entry point on an instance built for another throws ClassCastException.
 */
class PrefChangeAndCacheHandler(val key: String, val primary: Any, val secondary: Any, val extra: Comparable<*>) :
    Preference.OnPreferenceChangeListener, ScopeCallback {

    /**
     * The path goes into key, so the start and finish log lines name it.
     */
    constructor(logger: ILogger, path: String, processor: DirectoryProcessor, cacheDir: File) :
        this(path, logger, processor, cacheDir)

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val context = primary as Context
        val receiver = secondary as RootIntegrationSettingsFragment
        val castedPreference = extra as TwoStatePreference
        if (newValue is Boolean) {
            val enable = newValue as Boolean
            val prefId = key
            // Only turning this key on needs confirmation. Returning false leaves the switch off
            // until the dialog's confirm listener stores the value. Turning it off falls through
            // and is saved at once.
            if (enable && prefId == "bootloader_flash_ota_enabled") {
                val builder = pa.b_2(context)
                val params = builder.f as v0.c
                params.d = "Dangerous Experimental Feature"
                params.f = "Systemless OTA Flashing uses android.os.UpdateEngine via the Shizuku shell to install zip payloads to your inactive slot.\n\nDANGER: Flashing an incompatible payload WILL result in a hard brick or bootloop. Are you sure you want to enable this feature?"
                builder.z("I Understand, Enable", ScriptDialogListener(receiver, prefId, castedPreference, 2))
                builder.w("Cancel")
                builder.s()
                return false
            }
            
            // A non-Boolean newValue skips this and is accepted without being stored.
            val prefs = receiver.c0.b()
            prefs?.edit()?.putBoolean(prefId, enable)?.apply()
            AppPreferences.notifyChanged()
        }
        return true
    }

    // Sends each cached file of the directory once, stopping while rate limiting is active.
    fun processCachedFiles() {
        val logger = primary as ILogger
        val processor = secondary as DirectoryProcessor
        val cacheDir = extra as File
        logger.log(SentryLevel.DEBUG, "Started processing cached files from %s", key)
        val currentSession = processor.d
        val iLogger = processor.b
        try {
            iLogger.log(SentryLevel.DEBUG, "Processing dir. %s", cacheDir.absolutePath)
            val processDirectory = cacheDir.listFiles(io.sentry.v_2(processor))
            if (processDirectory == null) {
                iLogger.log(SentryLevel.ERROR, "Cache dir %s is null or is not a directory.", cacheDir.absolutePath)
            } else {
                iLogger.log(SentryLevel.DEBUG, "Processing %d items from cache dir %s", processDirectory.size, cacheDir.absolutePath)
                for (file in processDirectory) {
                    if (!file.isFile) {
                        iLogger.log(SentryLevel.DEBUG, "File %s is not a File.", file.absolutePath)
                    } else {
                        val absolutePath = file.absolutePath
                        // The session set stops a file from being sent twice within this
                        // processor's session.
                        if (currentSession.contains(absolutePath)) {
                            iLogger.log(SentryLevel.DEBUG, "File '%s' has already been processed so it will not be processed again.", absolutePath)
                        } else {
                            val rateLimiter = processor.a_3.d()
                            if (rateLimiter != null && rateLimiter.isActiveForCategory(DataCategory.All)) {
                                iLogger.log(SentryLevel.INFO, "DirectoryProcessor, rate limiting active.")
                                // Stops the whole loop, not just this file, so the remaining files
                                // wait for a later run.
                                break
                            }
                            iLogger.log(SentryLevel.DEBUG, "Processing file: %s", absolutePath)
                            processor.processFile(
                                file,
                                MathUtils.createHint(io.sentry.w_2(processor.c, processor.b, absolutePath, currentSession))
                            )
                            // The 100 ms pause between sends means ten files take at least one
                            // second.
                            Thread.sleep(100L)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Any failure ends the run early, but the finish line below is still logged.
            iLogger.log(SentryLevel.ERROR, e, "Failed processing '%s'", cacheDir.absolutePath)
        }
        logger.log(SentryLevel.DEBUG, "Finished processing cached files from %s", key)
    }

    override fun run(scope: IScope) {
        val transactionName = primary as String
        val level = secondary as SentryLevel
        val text = extra as String
        val appContext = ShizukuApplication.appContext
        scope.N("server_side", "true")
        val tag = key
        scope.N("server_tag", tag)
        // An empty name leaves the scope's transaction unchanged.
        if (transactionName.isNotEmpty()) {
            scope.A(transactionName)
        }
        val builder = SentryEvent()
        builder.level = level
        val message = Message()
        // With tag "svc" and text "boot", the message reads "[svc] boot".
        message.d = "[$tag] " + text
        builder.message = message
        io.sentry.i4_2.e().captureEvent(builder, Hint())
    }
}
