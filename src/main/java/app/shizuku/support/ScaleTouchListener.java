package app.shizuku.support;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import effects.PressEffect;
import dhizuku.AppPreferences;

/**
 * Plays press effects and scales the view on touch down, and releases the effects on up or cancel.
 * Returning false leaves the view's own touch handling in place.
 */
public final class ScaleTouchListener implements View.OnTouchListener {
    public final PressEffect primaryEffect;
    public final PressEffect secondaryEffect;
    public final float scale;

    public ScaleTouchListener(PressEffect primaryEffect, PressEffect secondaryEffect, float f) {
        this.primaryEffect = primaryEffect;
        this.secondaryEffect = secondaryEffect;
        this.scale = f;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // With animations off, nothing happens at all, including the haptic feedback.
        if (AppPreferences.isAnimationEnabled()) {
            int action = event.getAction();
            PressEffect primary = this.primaryEffect;
            PressEffect secondary = this.secondaryEffect;
            // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Move events are
            // ignored.
            if (action != 0) {
                if (action == 1 || action == 3) {
                    primary.release();
                    secondary.release();
                }
            } else {
                if (v != null) {
                    // Constant 3 is HapticFeedbackConstants.KEYBOARD_TAP.
                    v.performHapticFeedback(3);
                }
                primary.press();
                secondary.press();
                if (v != null) {
                    ViewPropertyAnimator viewPropertyAnimatorAnimate = v.animate();
                    if (viewPropertyAnimatorAnimate != null) {
                        float f = this.scale;
                        ViewPropertyAnimator viewPropertyAnimatorScaleX = viewPropertyAnimatorAnimate.scaleX(f);
                        if (viewPropertyAnimatorScaleX != null) {
                            ViewPropertyAnimator viewPropertyAnimatorScaleY = viewPropertyAnimatorScaleX.scaleY(f);
                            if (viewPropertyAnimatorScaleY != null) {
                                // The 100 ms base is passed through scaleDuration.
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
