package af.shizuku.manager.onboarding;

import android.view.View;

/**
 * The views of activity_onboarding that OnboardingActivity keeps: host is btn_next, registry is
 * btn_skip, state is dots_container and cache is pager.
 */
public final class ActivityOnboardingBinding {
    public View host;
    public View registry;
    public View state;
    public View cache;
}
