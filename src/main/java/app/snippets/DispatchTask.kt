/*
 * Wraps one deferred UI action as a function object, so it can be handed to code that expects ()
 * -> Any?. Each call to invoke runs the action the kind selects on target, and only kind 12
 * returns something other than Unit.
 */
package app.snippets

import af.shizuku.manager.home.HomeDeferredAction
import af.shizuku.manager.management.SwitchRunnable
import af.shizuku.manager.settings.SettingsActivity
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import androidx.preference.TwoStatePreference
import base.BaseActivity
import com.google.android.material.card.MaterialCardView
import dhizuku.AppPreferences
import timber.log.Timber

/**
 * Each kind runs one branch, and target must be the type that branch casts it to, or a
 * ClassCastException is thrown. Branches that only act return Unit. The other kinds (library code)
 * are in left-out/app/snippets/DispatchTask.kt; here they throw.
 */
class DispatchTask(
    val kind: Int,
    val target: Any,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as ScriptingFragment).showEditDialog(null)
                return Unit
            }
            3 -> {
                val card = target as MaterialCardView
                // Slides the card down by its own current height while fading it out over 280 ms,
                // scaled by AppPreferences; SwitchRunnable runs only after the animation ends, and
                // invoke returns as soon as the animation starts.
                card.animate()
                    .translationY(card.height.toFloat())
                    .alpha(0f)
                    .setDuration(AppPreferences.scaleDuration(280L))
                    .setInterpolator(PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f))
                    .withEndAction(SwitchRunnable(0, card))
                    .start()
                return Unit
            }
            9 -> {
                (target as TwoStatePreference).isChecked = false
                return Unit
            }
            10 -> {
                (target as HomeDeferredAction).invoke()
                return Unit
            }
            11 -> {
                (target as SettingsActivity).handleAction()
                return Unit
            }
            12 -> {
                val findViewById = (target as BaseActivity).findViewById<View?>(af.shizuku.manager.R.id.coordinator_root)
                val group = findViewById as? ViewGroup
                // A missing view and a view that is not a ViewGroup both end here with null, so
                // callers must handle a null result.
                if (group != null) return group
                val message = "rootView not found - make sure layout contains coordinator_root"
                Timber.e(message)
                return null
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
