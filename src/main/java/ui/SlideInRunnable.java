/*
 * Animates an image view back to translationX 0 over a 250 ms base duration scaled by
 * AppPreferences. Mode 0 is queued by SlideOutRunnable and mode 1 by OnboardingRunnable, and both
 * branches run the same animation.
 */
package ui;

import af.shizuku.manager.onboarding.OnboardingActivity;

import android.view.animation.PathInterpolator;
import android.widget.ImageView;

import dhizuku.AppPreferences;

public final class SlideInRunnable implements Runnable {

    public final int mode;
    public final ImageView view;

    public SlideInRunnable(ImageView imageView, int mode2) {
        this.mode = mode2;
        this.view = imageView;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ImageView imageView = this.view;

        switch (i) {
            case 0: {

                int i2 = OnboardingActivity.FIRST_PAGE;
                // Returning to 0 ends the swap with the view at rest, whatever offset the previous
                // slide left it at.
                imageView.animate()
                        .translationX(0 /* start position */ )
                        .setDuration(AppPreferences.animationDuration(250L))
                        .setInterpolator(new PathInterpolator(0.2f, 0f, 0f, 1f))
                        .start();
                return;
            }
            default: {
                int i22 = OnboardingActivity.FIRST_PAGE;
                // The curve matches the outgoing slides, so each move slows down the same way.
                imageView.animate()
                        .translationX(0 /* start position */ )
                        .setDuration(AppPreferences.animationDuration(250L))
                        .setInterpolator(new PathInterpolator(0.2f, 0f, 0f, 1f))
                        .start();
                return;
            }
        }
    }
}
