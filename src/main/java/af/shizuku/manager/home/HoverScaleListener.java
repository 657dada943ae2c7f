/*
 * Lifts a view slightly while a pointer hovers over it and settles it back when the pointer
 * leaves. Both directions use ViewPropertyAnimator chains whose duration goes through
 * AppPreferences.scaleDuration.
 */
package af.shizuku.manager.home;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import dhizuku.AppPreferences;

public final class HoverScaleListener implements View.OnHoverListener {
    @Override
    public final boolean onHover(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // 9 and 10 are MotionEvent's hover enter and hover exit actions; every other action
        // returns false, leaving the event to other handlers.
        if (action == 9) {
            if (view != null) {
                ViewPropertyAnimator animate = view.animate();
                if (animate != null) {
                    // scaleX and scaleY animate to absolute targets, so repeated enter events
                    // never grow the view past 1.015, a 1.5 percent enlargement; translationZ
                    // raises it by 6 pixels for a deeper shadow.
                    ViewPropertyAnimator scaleXBy = animate.scaleX(1.015f);
                    if (scaleXBy != null) {
                        ViewPropertyAnimator scaleYBy = scaleXBy.scaleY(1.015f);
                        if (scaleYBy != null) {
                            ViewPropertyAnimator zBy = scaleYBy.translationZ(6.0f);
                            if (zBy != null) {
                                ViewPropertyAnimator duration = zBy.setDuration(AppPreferences.scaleDuration(150L));
                                if (duration != null) {
                                    // A decelerating curve makes the lift start quickly and ease
                                    // into its target.
                                    ViewPropertyAnimator interpolator = duration.setInterpolator(new DecelerateInterpolator());
                                    if (interpolator != null) {
                                        interpolator.start();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (action == 10) {
            if (view != null) {
                ViewPropertyAnimator animate = view.animate();
                if (animate != null) {
                    // Exit returns scale to 1 and translationZ to 0, undoing the enter state
                    // wherever its animation had reached.
                    ViewPropertyAnimator scaleXBy = animate.scaleX(1.0f);
                    if (scaleXBy != null) {
                        ViewPropertyAnimator scaleYBy = scaleXBy.scaleY(1.0f);
                        if (scaleYBy != null) {
                            ViewPropertyAnimator zBy = scaleYBy.translationZ(0.0f);
                            if (zBy != null) {
                                ViewPropertyAnimator duration = zBy.setDuration(AppPreferences.scaleDuration(150L));
                                if (duration != null) {
                                    ViewPropertyAnimator interpolator = duration.setInterpolator(new AccelerateInterpolator());
                                    if (interpolator != null) {
                                        interpolator.start();
                                        // Enter and exit both report the event as handled, even
                                        // when a null in the chain skipped the animation.
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            return false;
        }
        return true;
    }
}
