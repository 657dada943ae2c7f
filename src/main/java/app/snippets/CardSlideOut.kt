package app.snippets

import af.shizuku.manager.management.SwitchRunnable
import android.view.animation.PathInterpolator
import com.google.android.material.card.MaterialCardView
import dhizuku.AppPreferences

/**
 * DispatchTask's kind 3, moved out of DispatchTask.kt (left out) so that the swipe hint of
 * management/SwitchRunnable, which names it a0.c(3, card), builds; it goes back into DispatchTask
 * when that file compiles.
 */
class CardSlideOut(val card: MaterialCardView) : () -> Unit {
    override fun invoke() {
        // The card slides down by its own height while fading out. SwitchRunnable runs
        // only once the animation ends.
        card.animate()
            .translationY(card.height.toFloat())
            .alpha(0f)
            .setDuration(AppPreferences.scaleDuration(280L))
            .setInterpolator(PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f))
            .withEndAction(SwitchRunnable(0, card))
            .start()
    }
}
