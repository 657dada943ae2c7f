package a6;

import af.shizuku.manager.management.ApplicationManagementActivity;
import af.shizuku.manager.management.ShakeAnimationRunnable;

import android.view.View;
import android.view.animation.PathInterpolator;

import dhizuku.AppPreferences;

/**
 * Kind 1: the swipe hint's first layout (management/SwitchRunnable kind 1). Once the overlay has
 * its height it slides in from below, then the right icon and the left one are nudged in turn.
 */
public final class h_2 implements View.OnLayoutChangeListener {
    public final int kind;
    public final o8.h_2 icons;
    public final ApplicationManagementActivity activity;

    public h_2(int kind, o8.h_2 icons, ApplicationManagementActivity activity) {
        this.kind = kind;
        this.icons = icons;
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        view.setTranslationY(view.getHeight());
        view.animate().translationY(0.0F).setDuration(AppPreferences.scaleDuration(350L))
                .setInterpolator(new PathInterpolator(0.2F, 0.0F, 0.0F, 1.0F)).start();
        icons.e.postDelayed(new ShakeAnimationRunnable(icons.e, activity, 0), 500L);
        icons.d.postDelayed(new ShakeAnimationRunnable(icons.d, activity, 1), 1000L);
    }
}
