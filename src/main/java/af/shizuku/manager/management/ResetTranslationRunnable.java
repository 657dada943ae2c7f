package af.shizuku.manager.management;

import android.view.animation.PathInterpolator;
import android.widget.ImageView;

import dhizuku.AppPreferences;

/**
 * Eases the view back to translationX 0 over a base of 250 ms passed through
 * AppPreferences.scaleDuration. Both kinds do the same; kind only matches the shake direction.
 */
public final class ResetTranslationRunnable implements Runnable {

    public final int kind;
    public final ImageView view;

    public ResetTranslationRunnable(ImageView imageView, int i) {
        this.kind = i;
        this.view = imageView;
    }

    @Override 
    public final void run() {
        switch (this.kind) {
            case 0:
                this.view.animate().translationX(0.0f).setDuration(AppPreferences.scaleDuration(250L)).setInterpolator(new PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f)).start();
                return;
            default:
                this.view.animate().translationX(0.0f).setDuration(AppPreferences.scaleDuration(250L)).setInterpolator(new PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f)).start();
                return;
        }
    }
}
