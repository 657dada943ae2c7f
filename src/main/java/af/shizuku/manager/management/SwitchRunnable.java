/*
 * Runs one of several small tasks picked by kind, casting target to the type that case needs. Kind
 * 1 builds a swipe-hint overlay on the management screen, animates it in and arranges two ways to
 * dismiss it: a click or a 4-second timer. Both paths go through the same DispatchTask, and the
 * timer reaches it through a kind 2 instance of this class. Kind 0 removes a card from its parent,
 * kind 15 cancels a coroutine job, and kind 20 runs a wrapped task so that its throwables stay
 * contained. Kinds with no case do nothing.
 */
package af.shizuku.manager.management;

import af.shizuku.manager.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import app.snippets.DispatchTask;

import com.google.android.material.card.MaterialCardView;

import dhizuku.AppPreferences;

import errors.ErrorLogger;

import timber.log.Timber;

// Runnable whose task is chosen by kind.
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MaterialCardView card = (MaterialCardView) target;
                ViewParent parent = card.getParent();
                // A card with no parent, or whose parent is not a ViewGroup, is left alone.
                ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (group != null) {
                    group.removeView(card);
                }
                return;
            }
            case 1: {
                ApplicationManagementActivity activity = (ApplicationManagementActivity) target;
                // Skipping here avoids adding views to an activity that is closing.
                if (activity.isFinishing()) return;

                LayoutInflater inflater = activity.getLayoutInflater();
                ViewGroup parentView = activity.getContentRoot();
                // The layout is inflated with attachToRoot false so it gets the parent's layout
                // params. It is added explicitly below, only once both icons are found.
                View rootView = inflater.inflate(R.layout.swipe_hint_overlay, parentView, false);

                int idIconLeft = R.id.hint_icon_left;
                ImageView iconLeft = (ImageView) ViewBindings.findChildViewById(rootView, idIconLeft);
                if (iconLeft != null) {
                    int idIconRight = R.id.hint_icon_right;
                    ImageView iconRight = (ImageView) ViewBindings.findChildViewById(rootView, idIconRight);
                    if (iconRight != null) {
                        MaterialCardView hintOverlay = (MaterialCardView) rootView;
                        o8.h_2 icons = new o8.h_2();
                        icons.d = iconLeft;
                        icons.e = iconRight;
                        activity.getContentRoot().addView(hintOverlay);

                        // The slide-in needs a measured height. If the overlay is not laid out
                        // yet, the start is deferred to a layout-change listener that is given the
                        // icons and the activity.
                        if (hintOverlay.isLaidOut() && !hintOverlay.isLayoutRequested()) {
                            // slide the hint in from below, then nudge the icons one after another
                            hintOverlay.setTranslationY(hintOverlay.getHeight());
                            hintOverlay.animate().translationY(0.0F).setDuration(AppPreferences.scaleDuration(350L))
                                    .setInterpolator(new PathInterpolator(0.2F, 0.0F, 0.0F, 1.0F)).start();
                            // The right icon is nudged at 500 ms and the left at 1000 ms, so they
                            // move one after the other.
                            iconRight.postDelayed(new ShakeAnimationRunnable(iconRight, activity, 0), 500L);
                            iconLeft.postDelayed(new ShakeAnimationRunnable(iconLeft, activity, 1), 1000L);
                        } else {
                            hintOverlay.addOnLayoutChangeListener(new a6.h_2(1, icons, activity));
                        }

                        DispatchTask dismissTask = new DispatchTask(3, hintOverlay);

                        hintOverlay.setOnClickListener(new DialogActionClickListener(1, dismissTask));
                        // After 4000 ms the dismiss task runs even if the user never taps the
                        // overlay.
                        hintOverlay.postDelayed(new SwitchRunnable(2, dismissTask), 4000L);
                    } else {
                        // When either icon is missing, the resource name is logged and nothing is
                        // added to the screen.
                        ErrorLogger.log("Missing required view with ID: "
                                .concat(rootView.getResources().getResourceName(idIconRight)));
                    }
                } else {
                    ErrorLogger.log("Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(idIconLeft)));
                }
                return;
            }
            case 2: {
                DispatchTask dismissTask = (DispatchTask) target;
                dismissTask.invoke();
                return;
            }
            case 15: {
                kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) target;
                if (job != null) {
                    // A null job is ignored. The job is cancelled with no cause given.
                    job.cancel((java.util.concurrent.CancellationException) null);
                }
                return;
            }
            case 20: {
                Runnable networkTask = (Runnable) target;
                try {
                    networkTask.run();
                } catch (Throwable throwable) {
                    // The throwable is logged at debug level and swallowed, so it never reaches
                    // the executor running this.
                    Timber.Forest.d(throwable, "WorkManager task threw on internal executor");
                }
                return;
            }
        }
    }
}
