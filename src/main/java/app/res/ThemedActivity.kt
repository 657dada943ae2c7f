/*
 * Builds the activity theme from stored preferences and carries a screenshot across recreation so
 * that a theme change does not flash. captureAndRecreate draws the window into a bitmap held in
 * the companion object, sets the shared recreating flag and calls recreate. The new instance's
 * onCreate reads and clears that flag to skip the explode transitions. Its onPostCreate then takes
 * the bitmap, shows it over the content until a posted callback runs, and recycles it.
 * applyThemeOverlays stacks color, shape and style overlays read from the same preferences that
 * getThemeKey folds into one string.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.res

import af.shizuku.manager.R
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import app.ui.compat.UiUtils
import base.BaseActivity
import dhizuku.AppPreferences
import theme.ThemeDelegate
import androidx.activity.DefaultDarkScrim
import androidx.activity.DefaultLightScrim
import androidx.activity.enableEdgeToEdge
import androidx.activity.SystemBarStyle.Companion.auto as TransitionAnimSpec
import transition.DarkThemeCheck

/**
 * Base activity that applies the user's color, shape and style overlays to its
 * theme and sets up the window before [onCreate] continues.
 */
abstract class ThemedActivity : BaseActivity() {

    /**
     * Finishes the activity when the base class does not handle the navigation.
     */
    override fun handleBackNavigation(): Boolean {
        // The base result decides only whether finish is called; true is returned either way, so
        // the navigation always counts as handled.
        if (!super.handleBackNavigation()) {
            finish()
        }
        return true
    }

    /**
     * Captures the current window content into [screenshotBitmap] and recreates
     * the activity; [onPostCreate] shows the capture as an overlay.
     */
    fun captureAndRecreate() {
        // Read by the next onCreate; because it lives in the companion object, it stays set from
        // the old instance to the new one.
        recreating = true
        // Disable window animations
        window.setWindowAnimations(0)
        
        // A capture that no onPostCreate consumed is released before it is replaced.
        screenshotBitmap?.let { if (!it.isRecycled) it.recycle() }
        
        // Any failure, including an OutOfMemoryError from a large ARGB_8888 bitmap, leaves the
        // capture null instead of stopping the recreation.
        screenshotBitmap = try {
            val view = window.decorView
            // An unmeasured window has zero size, and createBitmap would throw on it, so no
            // capture is taken and the new instance shows no overlay.
            if (view.width > 0 && view.height > 0) {
                val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bmp)
                view.draw(canvas)
                bmp
            } else null
        } catch (_: Throwable) { null }
        
        recreate()
    }

    /** Applies changed theme settings: the activity is captured and created again with them. */
    fun refreshTheme() {
        captureAndRecreate()
    }

    /**
     * Builds a key from the user's theme, color, shape and icon settings.
     */
    final override fun getThemeKey(): String {
        // Throws IllegalStateException when no delegate is set, before any preference is read.
        ThemeDelegate.delegate ?: error("ThemeDelegate not initialized")
        val customAccent = AppPreferences.preferences.getString("custom_accent", "DEFAULT")
        val uiStyle = UiUtils.getThemeName(this)
        val useSystem = UiUtils.useSystemColor()
        val expressiveShapes = AppPreferences.preferences.getBoolean("expressive_shapes", true)
        val iconStyle = AppPreferences.preferences.getString("icon_style", "standard")
        val shapeStyle = AppPreferences.preferences.getString("shape_style", "zen")
        val iconColorMode = AppPreferences.preferences.getString(
            "icon_color_mode",
            "uniform"
        )
        // Values are joined without separators, so BLACK, false, GREEN, true, zen, standard and
        // uniform give BLACKfalseGREENtruezenstandarduniform.
        return "$uiStyle$useSystem$customAccent$expressiveShapes$shapeStyle$iconStyle$iconColorMode"
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // requestFeature has to run before content is set, so the transitions are requested only
        // on a start not caused by captureAndRecreate, and any exception from the request is
        // ignored.
        if (!recreating) {
            try {
                window.requestFeature(android.view.Window.FEATURE_ACTIVITY_TRANSITIONS)
                window.enterTransition = android.transition.Explode()
                window.exitTransition = android.transition.Explode()
            } catch (_: Exception) {}
        }
        // Reset so that later ordinary starts request the transitions again.
        recreating = false

        // Set up the window styling before super.onCreate
        val animSpec = TransitionAnimSpec(
            0,
            0,
            DarkThemeCheck
        )
        // Both bar styles come from SystemBarStyle.auto with DarkThemeCheck as the dark-mode
        // detector: the status bar style above passes 0 for both scrims, and the navigation bar
        // style below uses the default light and dark scrims.
        val enterAnim = DefaultLightScrim
        val exitAnim = DefaultDarkScrim
        
        // enableEdgeToEdge picks the strategy by the highest API level met, checked from 30 down,
        // with the legacy strategy below 26; its strategy classes are not public.
        enableEdgeToEdge(
            animSpec,
            TransitionAnimSpec(
                enterAnim,
                exitAnim,
                DarkThemeCheck
            )
        )

        // Runs after the window setup, so the edge-to-edge styling is already in place when the
        // base class continues.
        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: android.os.Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The shared capture is cleared before use, so it is shown at most once even if building
        // the overlay fails.
        screenshotBitmap?.let { bmp ->
            screenshotBitmap = null // Clear immediately
            try {
                val content = findViewById<android.view.ViewGroup>(android.R.id.content)
                if (content == null) {
                    bmp.recycle()
                    // Because let is inline, this return leaves onPostCreate itself.
                    return
                }
                
                val overlay = android.widget.ImageView(this).apply {
                    setImageBitmap(bmp)
                    // FIT_XY stretches the capture to the content area, which may be smaller than
                    // the decor view it was drawn from.
                    scaleType = android.widget.ImageView.ScaleType.FIT_XY
                    layoutParams = android.view.ViewGroup.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                // Added last, the overlay sits above the new content and hides the first frame of
                // the rebuilt theme.
                content.addView(overlay)
                
                // Remove the overlay and release the capture once laid out
                overlay.post {
                    (overlay.parent as? android.view.ViewGroup)?.removeView(overlay)
                    if (!bmp.isRecycled) bmp.recycle()
                }
            } catch (_: Throwable) {
                // A failure here still frees the bitmap, which would otherwise be freed only by
                // the posted removal.
                if (!bmp.isRecycled) bmp.recycle()
            }
        }
    }

    final override fun applyThemeOverlays(theme: Resources.Theme) {
        ThemeDelegate.delegate ?: error("ThemeDelegate not initialized")
        
        // 1. Color Overlays
        if (UiUtils.useSystemColor()) {
            // The night bit of uiMode picks the dark or light dynamic-color overlay, and the
            // custom accent is ignored while system color is on.
            if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_YES) == Configuration.UI_MODE_NIGHT_YES) {
                theme.applyStyle(R.style.ThemeOverlay_DynamicColors_Dark, true)
            } else {
                theme.applyStyle(R.style.ThemeOverlay_DynamicColors_Light, true)
            }
        } else {
            val accent = AppPreferences.preferences.getString("custom_accent", "DEFAULT")
            // DEFAULT adds no accent overlay, and an unrecognized value maps to 0 below and is
            // skipped in the same way.
            if (accent != "DEFAULT") {
                val isDark = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_YES) == Configuration.UI_MODE_NIGHT_YES
                val styleRes = when (accent) {
                    "VIOLET" -> if (isDark) R.style.ThemeOverlay_Accent_Violet_Dark else R.style.ThemeOverlay_Accent_Violet
                    "GREEN" -> if (isDark) R.style.ThemeOverlay_Accent_Green_Dark else R.style.ThemeOverlay_Accent_Green
                    "OCEAN" -> if (isDark) R.style.ThemeOverlay_Accent_Ocean_Dark else R.style.ThemeOverlay_Accent_Ocean
                    "CRIMSON" -> if (isDark) R.style.ThemeOverlay_Accent_Crimson_Dark else R.style.ThemeOverlay_Accent_Crimson
                    else -> 0
                }
                if (styleRes != 0) {
                    theme.applyStyle(styleRes, true)
                }
            }
        }

        // 2. Shape Overlay
        if (!AppPreferences.preferences.getBoolean("expressive_shapes", true)) {
            // With expressive shapes off, the standard shape overlay is used whatever shape_style
            // holds.
            theme.applyStyle(R.style.ThemeOverlay_Shapes_Standard, true)
        } else {
            val shapeStyle = AppPreferences.preferences.getString("shape_style", "zen")
            // The default zen, like any unlisted value, maps to 0 and adds no overlay, which
            // leaves the base theme's shapes.
            val styleRes = when (shapeStyle) {
                "classic" -> R.style.ThemeOverlay_Shape_Classic
                "modern" -> R.style.ThemeOverlay_Shape_Modern
                "squircle" -> R.style.ThemeOverlay_Shape_Squircle
                else -> 0
            }
            if (styleRes != 0) {
                theme.applyStyle(styleRes, true)
            }
        }

        // 3. UI Style
        val uiStyle = UiUtils.getThemeName(this)
        val uiStyleRes = if (uiStyle == "BLACK") R.style.ThemeOverlay_Black else R.style.ThemeOverlay
        // applyStyle with force true lets each later overlay override attributes set earlier, so
        // this style overlay, applied last, wins any attribute it shares with the color or shape
        // overlays.
        theme.applyStyle(uiStyleRes, true)
    }

    companion object {
        /**
         * These static fields are shared by every instance and pass the flag and the capture from
         * the finishing activity to its replacement.
         */
        @JvmField
        var recreating = false
        @JvmField
        var screenshotBitmap: android.graphics.Bitmap? = null
    }
}
