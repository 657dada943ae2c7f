/*
 * Runnable that either dismisses a host or plays a circular reveal over a RecyclerView, centred on
 * its first item. The curve, the length and the haptics of the reveal are picked by
 * ShizukuStatus.isEnhanced.
 */
package af.shizuku.manager.home;

import android.animation.Animator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.PathInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import binding.HostBinding;
import hosting.Host;
import dhizuku.AppPreferences;
import app.shizuku.support.ShizukuStatus;

/**
 * The mode picks the work: 0 dismisses a HostBinding's host, and any other value runs a
 * circular reveal on a RecyclerView.
 */
public final class RevealAnimationRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public RevealAnimationRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                {
                    HostBinding holder = (HostBinding) target;
                    int page = HomeActivity.INITIAL_PAGE;
                    ((Host) holder.getHost()).dismiss();
                    return;
                }
            default:
                {
                    RecyclerView view = (RecyclerView) target;
                    // Nothing runs unless the view is attached; the early return leaves the view
                    // untouched.
                    if (view.isAttachedToWindow()) {
                        // Adapter position 0 may have no bound holder yet; that yields null and
                        // the fallback centre.
                        RecyclerView.ViewHolder holder = view.findViewHolderForAdapterPosition(0);
                        View child;
                        if (holder != null) {
                            child = holder.itemView;
                        } else {
                            child = null;
                        }
                        int centerX = view.getWidth() / 2;
                        int centerY;
                        if (child != null) {
                            int top = child.getTop();
                            // The reveal centres on the first item's middle, so top 40 and height
                            // 200 give y 140; without that item, y is fixed at 100.
                            centerY = child.getHeight() / 2 + top;
                        } else {
                            centerY = 100;
                        }
                        // The diagonal is the largest distance from any point inside the view, so
                        // the circle covers it fully; a 1080 by 1920 view gives about 2203.
                        float radius = (float) Math.hypot(view.getWidth(), view.getHeight());
                        PathInterpolator interpolator = ShizukuStatus.isEnhanced() ? new PathInterpolator(0.22F, 1.0F, 0.36F, 1.0F)
                                : new PathInterpolator(0.2F, 0.0F, 0.0F, 1.0F);
                        Animator animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0.0F, radius);
                        // Enhanced mode plays for 800 base milliseconds instead of 600, and both
                        // pass through AppPreferences.scaleDuration.
                        animator.setDuration(AppPreferences.scaleDuration(ShizukuStatus.isEnhanced() ? 800L : 600L));
                        animator.setInterpolator(interpolator);
                        animator.start();
                        if (ShizukuStatus.isEnhanced()) {
                            // Haptics play only in enhanced mode, with a different feedback
                            // constant from SDK 30 on.
                            if (Build.VERSION.SDK_INT >= 30) {
                                view.performHapticFeedback(16);
                            } else {
                                view.performHapticFeedback(0);
                            }
                        }
                    }
                    return;
                }
        }
    }
}
