package app.ui.compat

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.net.Uri
import android.util.TypedValue
import android.view.View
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

    /** The integer at [index], read from the integer resource it names when it is a reference. */
    @JvmStatic
    fun getIntOrResource(ta: TypedArray, view: View, index: Int): Int =
        if (ta.getType(index) == TypedValue.TYPE_REFERENCE) view.resources.getInteger(ta.getResourceId(index, 0))
        else ta.getInt(index, 0)
}
