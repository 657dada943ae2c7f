/*
 * Slides an image view left by the given offset, then hands it to SlideInRunnable mode 0 to return
 * it to 0.
 */
package ui;

import af.shizuku.manager.onboarding.OnboardingActivity;

import android.view.animation.PathInterpolator;
import android.widget.ImageView;

import dhizuku.AppPreferences;

/**
 * Callback chain for the icon-swap animation.
 */
public final class SlideOutRunnable implements Runnable {

    public final float offset;
    public final ImageView view;

    public SlideOutRunnable(ImageView imageView, float f) {
        this.view = imageView;
        this.offset = f;
    }

    @Override
    public final void run() {
        int i = OnboardingActivity.FIRST_PAGE;

        // Negating offset mirrors the rightward slide of the illustration: with 22 dp, the icon
        // ends at -22 dp before sliding back.
        this.view.animate()
                .translationX(-this.offset)
                .setDuration(AppPreferences.animationDuration(350L))
                .setInterpolator(new PathInterpolator(0.2f, 0f, 0f, 1f))
                .withEndAction(new SlideInRunnable(this.view, 0))
                .start();
    }
}
