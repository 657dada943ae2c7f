package pager;

import af.shizuku.manager.onboarding.OnboardingActivity;

import androidx.viewpager2.widget.ViewPager2;

import ui.OnboardingRunnable;

/** Follows the onboarding pager: the dots and buttons track the page shown; the swipe page plays its hint. */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final OnboardingActivity activity;

    public PageChangeCallback(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.updateDots(position);
        activity.updateNavigationButtons(position);
        if (position == 2) {
            new OnboardingRunnable(activity, 1).run();
        }
    }
}
