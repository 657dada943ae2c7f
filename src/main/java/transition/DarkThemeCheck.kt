package transition

import android.content.res.Configuration
import android.content.res.Resources

/** Tells whether the resources are in night mode: the system bars' dark-mode test. */
object DarkThemeCheck : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
