/*
 * Adds a pressed-scale effect to any view it is set on. It checks
 * AppPreferences.isAnimationEnabled on every event, and the caller owns both springs and chooses
 * the pressed scale.
 */
package app.shizuku.support;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.dynamicanimation.animation.SpringAnimation;
import dhizuku.AppPreferences;

/**
 * On touch down stops the two springs and scales the view down; on up or cancel the springs
 * bring it back to their rest scale.
 * Returning false leaves the view's own touch handling in place.
 */
public final class ScaleTouchListener implements View.OnTouchListener {
    public final SpringAnimation primaryEffect;
    public final SpringAnimation secondaryEffect;
    /**
     * The scale for both axes while pressed; below 1 shrinks, e.g. 0.9 gives 90% size.
     */
    public final float scale;

    public ScaleTouchListener(SpringAnimation primaryEffect, SpringAnimation secondaryEffect, float f) {
        this.primaryEffect = primaryEffect;
        this.secondaryEffect = secondaryEffect;
        this.scale = f;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (AppPreferences.isAnimationEnabled()) {
            int action = event.getAction();
            SpringAnimation primary = this.primaryEffect;
            SpringAnimation secondary = this.secondaryEffect;
            // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Moves and all other
            // actions change nothing.
            if (action != 0) {
                if (action == 1 || action == 3) {
                    primary.start();
                    secondary.start();
                }
            } else {
                if (v != null) {
                    // Constant 3 is HapticFeedbackConstants.VIRTUAL_KEY.
                    v.performHapticFeedback(3);
                }
                // Springs still running from the last release are stopped first, so they do not
                // pull against the press animation.
                primary.cancel();
                secondary.cancel();
                if (v != null) {
                    ViewPropertyAnimator viewPropertyAnimatorAnimate = v.animate();
                    if (viewPropertyAnimatorAnimate != null) {
                        float f = this.scale;
                        ViewPropertyAnimator viewPropertyAnimatorScaleX = viewPropertyAnimatorAnimate.scaleX(f);
                        if (viewPropertyAnimatorScaleX != null) {
                            ViewPropertyAnimator viewPropertyAnimatorScaleY = viewPropertyAnimatorScaleX.scaleY(f);
                            if (viewPropertyAnimatorScaleY != null) {
                                // The base duration of 100 ms goes through
                                // AppPreferences.scaleDuration before use.
                                ViewPropertyAnimator viewPropertyAnimatorDuration = viewPropertyAnimatorScaleY.setDuration(AppPreferences.scaleDuration(100L));
                                if (viewPropertyAnimatorDuration != null) {
                                    viewPropertyAnimatorDuration.start();
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}
