package af.shizuku.manager

import android.app.Application
import android.content.Context
import com.airbnb.mvrx.Mavericks
import dhizuku.AppPreferences
import org.koin.android.ext.koin.androidContext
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
        Mavericks.initialize(this)
        ThemeDelegate.delegate = this
        // a process holds one Koin; a new Application (as Robolectric makes per test) takes it over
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
