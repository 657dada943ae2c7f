/*
 * Runs a five-page onboarding pager with one dot indicator per page and next/skip buttons, and on
 * completion stores a seen flag before opening the main activity. onCreate looks up each required
 * view, stores them in the binding, builds the dots and wires the pager callback and button
 * listeners. If any view is absent it only logs that view's ID and sets no content view.
 * updateDots and updateNavigationButtons restyle the indicators and buttons for a page index. A
 * listener registered with ShellResults in onCreate is unregistered in onDestroy.
 */
package af.shizuku.manager.onboarding;

import af.shizuku.manager.MainActivity;
import af.shizuku.manager.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.dispatch2.PageAdapter;
import app.res.ThemedActivity;
import app.shizuku.support.ServiceState;
import app.shizuku.support.ShellResults;
import kotlin.collections.CollectionsKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;

import dhizuku.AppPreferences;

import pager.PageChangeCallback;

import format.StringFormatter;

import java.util.ArrayList;
import java.util.Iterator;

import errors.ErrorLogger;

import listeners.StateListener;

import androidx.viewbinding.ViewBindings;

import ui.OnboardingClickListener;
import ui.OnboardingRunnable;

public final class OnboardingActivity extends ThemedActivity {

    /**
     * Also used as the zero top and bottom margin of each dot.
     */
    public static final int FIRST_PAGE = 0;

    /**
     * Sets both the number of dots built and the last-page test, so the final index is 4.
     */
    public final int pageCount = 5;
    public ActivityOnboardingBinding binding;
    /**
     * Holds one dot per page in page order, so a dot's list index equals its page position.
     */
    public final ArrayList dotViews = new ArrayList();

    /**
     * setLoadingState tolerates this being null.
     */
    public View loadingView;
    public ImageView illustrationView;
    public ImageView iconView;
    public final PageAdapter pagerAdapter = new PageAdapter(this);
    /**
     * The same instance must be passed to unregister in onDestroy as was registered in onCreate.
     */
    public final StateListener lifecycleListener = new StateListener(10, this);

    /**
     * If preferences are null the flag is not saved, but navigation still happens; finish drops
     * this screen from the back stack.
     */
    public final void finishOnboarding() {
        SharedPreferences sharedPreferences = AppPreferences.preferences;
        if (sharedPreferences != null) {
            StringFormatter.putBoolean(sharedPreferences, "onboarding_seen", true);
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Truncates toward zero; at density 2.75, 8 dp gives 22 px.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    // Hides skip on the last page and labels the next button accordingly
    public final void updateNavigationButtons(int position) {
        // INVISIBLE rather than GONE keeps the skip button's space, so the row does not shift on
        // the last page.
        boolean isLastPage = position >= pageCount - 1;
        ((MaterialButton) binding.registry).setVisibility(isLastPage ? View.INVISIBLE : View.VISIBLE);

        ((MaterialButton) binding.host).setText(!isLastPage ? getString(R.string.onboarding_next) : getString(R.string.onboarding_get_started));
    }

    /**
     * The dot at position gets the primary color and 10 dp, every other dot the surface-variant
     * color and 8 dp; for position 2 only the third dot grows. A position outside 0 to 4 leaves
     * all dots inactive.
     */
    public final void updateDots(int position) {
        int activeColor = MaterialColors.getColor(this, android.R.attr.colorPrimary, 0);
        int inactiveColor = MaterialColors.getColor(this, com.google.android.material.R.attr.colorSurfaceVariant, 0);
        Iterator it = dotViews.iterator();
        int i2 = 0;
        while (it.hasNext()) {
            int i3 = i2 + 1;
            // The index only turns negative after int overflow, which five dots cannot reach.
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            View view = (View) it.next();
            // Relies on onCreate having given each dot a GradientDrawable background.
            GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground();
            gradientDrawable.setColor(i2 == position ? activeColor : inactiveColor);
            int size = dpToPx(i2 == position ? 10 : 8);
            // The cast holds because onCreate creates LinearLayout params for every dot.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            view.setLayoutParams(layoutParams);
            i2 = i3;
        }
    }

    // Shows the loading view while the service runs; on the second page, schedules a delayed action
    public final void setLoadingState(ServiceState serviceState) {
        // Only RUNNING counts; every other state hides the loading view.
        int running;
        if (serviceState == ServiceState.RUNNING) {
            running = 1;
        } else {
            running = 0;
        }
        View view = loadingView;
        if (view != null) {
            // The view may not be assigned yet, hence the null check.
            view.setVisibility(running == 0 ? View.GONE : View.VISIBLE);
        }
        if (running != 0) {
            // The delayed action is posted only while the pager shows its second page, index 1,
            // and the activity is not finishing.
            if (((ViewPager2) binding.cache).getCurrentItem() == 1 && !isFinishing()) {
                ((ViewPager2) binding.cache).postDelayed(new OnboardingRunnable(this, 0), 1800L);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent; setContentView attaches it once every lookup succeeds.
        View rootView = getLayoutInflater().inflate(R.layout.activity_onboarding, null, false);
        // viewId is reassigned before each lookup, so the log names the first view that is absent.
        int viewId = R.id.btn_next;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (materialButton != null) {
            viewId = R.id.btn_row;
            if (((LinearLayout) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                viewId = R.id.btn_skip;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
                if (materialButton2 != null) {
                    viewId = R.id.dots_container;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                    if (linearLayout != null) {
                        viewId = R.id.pager;
                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, viewId);
                        if (viewPager2 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                            ActivityOnboardingBinding newBinding = new ActivityOnboardingBinding();
                            newBinding.host = materialButton;
                            newBinding.registry = materialButton2;
                            newBinding.state = linearLayout;
                            newBinding.cache = viewPager2;
                            binding = newBinding;
                            setContentView(constraintLayout);
                            ViewPager2 viewPager22 = (ViewPager2) binding.cache;
                            viewPager22.setAdapter(pagerAdapter);
                            ((ViewPager2) binding.cache).setOffscreenPageLimit(4);
                            // At density 2 this gives 16 px dots with 10 px side margins.
                            int size = dpToPx(8);
                            int size2 = dpToPx(5);
                            for (int i = 0; i < pageCount; i++) {
                                View view = new View(this);
                                ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(size, size);
                                marginLayoutParams.setMargins(size2, FIRST_PAGE, size2, FIRST_PAGE);
                                view.setLayoutParams(marginLayoutParams);
                                GradientDrawable gradientDrawable = new GradientDrawable();
                                // An oval makes the square dot round.
                                gradientDrawable.setShape(GradientDrawable.OVAL);
                                view.setBackground(gradientDrawable);
                                dotViews.add(view);
                                ((LinearLayout) binding.state).addView(view);
                            }
                            updateDots(FIRST_PAGE);
                            ViewPager2 viewPager23 = (ViewPager2) binding.cache;
                            PageChangeCallback pageChangeCallback2 = new PageChangeCallback(this);
                            // Registered after the dots exist, so page callbacks find all five in
                            // place.
                            viewPager23.registerOnPageChangeCallback(pageChangeCallback2);

                            ((MaterialButton) binding.host).setOnClickListener(new OnboardingClickListener(this, FIRST_PAGE));
                            ((MaterialButton) binding.registry).setOnClickListener(new OnboardingClickListener(this, 1));
                            // Reapplies the first-page state once the callback and listeners are
                            // in place.
                            updateDots(FIRST_PAGE);
                            updateNavigationButtons(FIRST_PAGE);
                            ShellResults.register(lifecycleListener);
                            return;
                        }
                    }
                }
            }
        }
        ErrorLogger.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDestroy() {
        // Unregistered before super.onDestroy so the listener is released when the activity is
        // torn down.
        ShellResults.unregister(lifecycleListener);
        super.onDestroy();
    }
}
