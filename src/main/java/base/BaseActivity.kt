package base

import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The app's base activity: applies the subclass's theme overlays and routes Up navigation. */
abstract class BaseActivity : AppCompatActivity() {

    /** Up navigation; true when handled. The base navigates to the declared parent, if any, else finishes. */
    open fun handleBackNavigation(): Boolean {
        if (!super.onSupportNavigateUp()) finish()
        return true
    }

    override fun onSupportNavigateUp(): Boolean = handleBackNavigation()

    /** The layout set as the content in [onCreate]; 0 sets none. */
    open fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = getLayoutId()
        if (layoutId != 0) setContentView(layoutId)
    }

    /** Names the theme settings the activity was created with. */
    open fun getThemeKey(): String = ""

    open fun applyThemeOverlays(theme: Resources.Theme) {}

    override fun onApplyThemeResource(theme: Resources.Theme, resid: Int, first: Boolean) {
        super.onApplyThemeResource(theme, resid, first)
        applyThemeOverlays(theme)
    }
}
