package app.ui.compat

import android.content.Context
import android.content.Intent
import android.net.Uri
import dhizuku.AppPreferences
import transition.DarkThemeCheck

/** Theme choices read from the settings. */
object UiUtils {

    /** "BLACK" in night mode with the black night theme on, else "DEFAULT". */
    @JvmStatic
    fun getThemeName(context: Context): String =
        if (DarkThemeCheck(context.resources) && AppPreferences.preferences.getBoolean("black_night_theme", false)) "BLACK" else "DEFAULT"

    /** Whether the system's dynamic colours replace the app's accent. */
    @JvmStatic
    fun useSystemColor(): Boolean = AppPreferences.preferences.getBoolean("dynamic_color", false)

    /** Opens the web page in the browser. */
    @JvmStatic
    fun openCustomTab(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
