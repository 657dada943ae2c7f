/*
 * Moves an image sideways by 18 dp, to the right for kind 0 and to the left for any other kind,
 * over a scaled 350 ms. It then chains a ResetTranslationRunnable that eases the image back to
 * zero. Both steps use the same path interpolator, and both durations pass through
 * AppPreferences.scaleDuration.
 */
package af.shizuku.manager.management;

import android.view.ViewPropertyAnimator;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;

import dhizuku.AppPreferences;

public final class ShakeAnimationRunnable implements Runnable {

    public final int kind;
    public final ApplicationManagementActivity activity;
    public final ImageView view;

    public ShakeAnimationRunnable(ImageView imageView, ApplicationManagementActivity m, int i) {
        this.kind = i;
        this.view = imageView;
        this.activity = m;
    }

    @Override 
    public final void run() {
        switch (this.kind) {
            case 0:
                // Density converts dp to pixels, so at density 2.0 the view moves 36 px. The end
                // action runs only once this animation finishes.
                ViewPropertyAnimator interpolator = this.view.animate().translationX(this.activity.getResources().getDisplayMetrics().density * 18.0f).setDuration(AppPreferences.scaleDuration(350L)).setInterpolator(new PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f));
                ImageView imageView = this.view;
                interpolator.withEndAction(new ResetTranslationRunnable(imageView, 0)).start();
                return;
            default:
                ViewPropertyAnimator interpolator2 = this.view.animate().translationX(-(this.activity.getResources().getDisplayMetrics().density * 18.0f)).setDuration(AppPreferences.scaleDuration(350L)).setInterpolator(new PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f));
                ImageView imageView2 = this.view;
                interpolator2.withEndAction(new ResetTranslationRunnable(imageView2, 1)).start();
                return;
        }
    }
}
