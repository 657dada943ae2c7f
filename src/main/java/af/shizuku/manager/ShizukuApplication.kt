package af.shizuku.manager

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import af.shizuku.manager.database.ScriptSnippetDatabase
import af.shizuku.manager.starter.StarterCommands
import app.context.ActivityLogger
import app.context.SettingsRoute
import app.service.monitor.ShizukuCrashReporter
import app.shizuku.support.CrashHandler
import app.shizuku.support.IconHelper
import com.airbnb.mvrx.Mavericks
import dhizuku.AppPreferences
import io.sentry.NoOpTransportFactory
import io.sentry.android.core.SentryAndroid
import org.koin.android.ext.koin.androidContext
import scripts.ScriptSnippetManager
import timber.log.Timber
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import theme.ThemeDelegate
import java.util.concurrent.atomic.AtomicInteger

/** The app's Application, declared in the manifest: it holds the app-wide context for its callers. */
class ShizukuApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        context = this
        AppPreferences.init(this)
        // the night mode chosen in Personalisation, kept in the settings
        AppCompatDelegate.setDefaultNightMode(AppPreferences.getNightMode())
        // the Room database behind the script snippets and the activity log
        val database = ScriptSnippetDatabase.open(this)
        ScriptSnippetManager.dao = database.snippetDao()
        ActivityLogger.appContext = this
        ActivityLogger.activityLogDao = database.activityLogDao()
        ActivityLogger.logSink = IconHelper()
        ActivityLogger.enabled.set(true)
        // the start script that the root shell, adbd and the start command shown to the user run
        StarterCommands.init(this)
        // the app database that the last update kept: App management's badges
        SettingsRoute.load(this)
        Mavericks.initialize(this)
        ThemeDelegate.delegate = this
        // Sentry as the app configures it; this host has no network, so its transport sends nothing
        SentryAndroid.init(this) { options ->
            ShizukuCrashReporter(0).configure(options)
            options.setTransportFactory(NoOpTransportFactory.getInstance())
        }
        // an uncaught exception is written to last_crash.txt, then handed on
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this, Thread.getDefaultUncaughtExceptionHandler()))
        // Timber and Koin are one per process; a new Application (as Robolectric makes per test)
        // takes them over
        Timber.uprootAll()
        Timber.plant(Timber.DebugTree())
        stopKoin()
        startKoin { androidContext(this@ShizukuApplication) }
    }

    companion object {
        @JvmField
        var appContext: Context? = null

        @JvmField
        var context: Context? = null

        @JvmField
        val sentryEventCount = AtomicInteger()
    }
}
