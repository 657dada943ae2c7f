/*
 * Runs delayed onboarding work on the OnboardingActivity, chosen by mode. Mode 0 advances the
 * pager on its own, and any other mode starts the icon-swap animation. The swap chains through
 * SlideInRunnable and SlideOutRunnable, which move two image views out and back.
 */
package ui;

import af.shizuku.manager.onboarding.OnboardingActivity;

import android.view.animation.PathInterpolator;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import dhizuku.AppPreferences;

/**
 * Timer + icon-swap animation callbacks for OnboardingActivity.
 */
public final class OnboardingRunnable implements Runnable {

    public final int mode;
    public final OnboardingActivity activity;

    public OnboardingRunnable(OnboardingActivity onboardingActivity, int mode2) {
        this.mode = mode2;
        this.activity = onboardingActivity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        OnboardingActivity onboardingActivity = this.activity;

        switch (i) {
            case 0: {
                int i2 = OnboardingActivity.FIRST_PAGE;
                // The advance applies only while the activity is alive and the user is still on
                // page 1. A user who has already moved to another page is not pulled to page 2.
                if (!onboardingActivity.isFinishing()) {
                    ViewPager2 viewPager2 = (ViewPager2) onboardingActivity.binding.cache;
                    if (viewPager2.getCurrentItem() == 1) {
                        viewPager2.setCurrentItem(2);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                ImageView imageView = onboardingActivity.illustrationView;

                // Both views must exist; if either is null, nothing animates.
                if (imageView != null) {
                    ImageView imageView2 = onboardingActivity.iconView;
                    if (imageView2 != null) {
                        imageView.setTranslationX(0);

                        float fDpToPx = onboardingActivity.dpToPx(22);

                        // The illustration slides 22 dp right over a 350 ms base duration, then
                        // SlideInRunnable returns it to 0. The icon starts 400 ms later and moves
                        // the same distance left.
                        imageView.animate()
                                .translationX(fDpToPx)
                                .setDuration(AppPreferences.animationDuration(350L))
                                .setInterpolator(new PathInterpolator(0.2f, 0f, 0f, 1f))
                                .withEndAction(new SlideInRunnable(imageView, 1))
                                .start();

                        imageView2.setTranslationX(0);

                        imageView2.postDelayed(new SlideOutRunnable(imageView2, fDpToPx), 400L);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
