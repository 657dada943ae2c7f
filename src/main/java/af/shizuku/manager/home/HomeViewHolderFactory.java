/*
 * Builds home-screen list view holders. Each call inflates a shared item container, inflates one
 * of two card layouts into its frame and looks up the card's required child views by Android ID.
 * Variant 0 uses the companion layout with two buttons, an icon, text and a title. Any other
 * variant uses the wireless ADB layout with three buttons, an icon and text. When every view is
 * found, they form a binding that goes to HomeViewHolder with the container, scope and view model;
 * otherwise the first missing ID is logged and null is returned.
 */
package af.shizuku.manager.home;

import af.shizuku.manager.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.CoroutineScope;

import app.binding.HomeItemContainerBinding;

import app.binding.HomeStartBinding;

import errors.ErrorLogger;

import ui.recycler.ItemViewHolder;
import ui.recycler.ViewHolderCreator;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.viewbinding.ViewBindings;

/**
 * Holds only constructor-set values, so one instance can create any number of holders of its
 * variant.
 */
public final class HomeViewHolderFactory implements ViewHolderCreator {
    public final int variant;
    /**
     * The constructor takes a lifecycle scope but stores it as a plain CoroutineScope for the
     * holders.
     */
    public final CoroutineScope scope;
    public final HomeViewModel viewModel;

    public HomeViewHolderFactory(LifecycleCoroutineScope scope, HomeViewModel viewModel, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        switch (this.variant) {
            case 0:
                HomeItemContainerBinding helper0 = HomeItemContainerBinding.inflate(inflater, parent);
                // The card is inflated without attaching, so the addView below attaches it to the
                // container's frame once.
                ViewGroup frame0 = (FrameLayout) helper0.registry;
                View inflated0 = inflater.inflate(R.layout.home_shizuku_companion,
                        frame0, false);
                frame0.addView(inflated0);
                // id always holds the ID being looked up, so a failed lookup names the first
                // missing view. For example, a missing icon logs the icon's name even though both
                // buttons were found.
                int id = android.R.id.button1;
                MaterialButton button1 = (MaterialButton) ViewBindings.findChildViewById(inflated0, android.R.id.button1);
                if (button1 != null) {
                    id = android.R.id.button2;
                    MaterialButton button2 = (MaterialButton) ViewBindings.findChildViewById(inflated0, android.R.id.button2);
                    if (button2 != null) {
                        id = android.R.id.icon;
                        ImageView icon = (ImageView) ViewBindings.findChildViewById(inflated0, android.R.id.icon);
                        if (icon != null) {
                            id = android.R.id.text1;
                            TextView text1 = (TextView) ViewBindings.findChildViewById(inflated0, android.R.id.text1);
                            if (text1 != null) {
                                id = android.R.id.title;
                                TextView title = (TextView) ViewBindings.findChildViewById(inflated0, android.R.id.title);
                                if (title != null) {
                                    // The card root must be a LinearLayout, or this cast throws
                                    // ClassCastException.
                                    LinearLayout linearLayout = (LinearLayout) inflated0;
                                    HomeStartBinding binding = new HomeStartBinding(button1, button2, icon, text1, title);
                                    return new HomeViewHolder(binding, helper0, scope, viewModel);
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric ID into its full resource name for the log;
                // the caller gets null instead of a holder.
                ErrorLogger.log("Missing required view with ID: ".concat(inflated0.getResources().getResourceName(id)));
                return null;
            // Every variant other than 0 takes this branch, including negative values.
            default:
                HomeItemContainerBinding helper1 = HomeItemContainerBinding.inflate(inflater, parent);
                ViewGroup frame1 = (FrameLayout) helper1.registry;
                View inflated1 = inflater.inflate(R.layout.home_start_wireless_adb,
                        frame1, false);
                frame1.addView(inflated1);
                // Same lookup chain as above, but this layout requires button3 and no title.
                int id1 = android.R.id.button1;
                MaterialButton button11 = (MaterialButton) ViewBindings.findChildViewById(inflated1, android.R.id.button1);
                if (button11 != null) {
                    id1 = android.R.id.button2;
                    MaterialButton button21 = (MaterialButton) ViewBindings.findChildViewById(inflated1, android.R.id.button2);
                    if (button21 != null) {
                        id1 = android.R.id.button3;
                        MaterialButton button3 = (MaterialButton) ViewBindings.findChildViewById(inflated1, android.R.id.button3);
                        if (button3 != null) {
                            id1 = android.R.id.icon;
                            ImageView icon1 = (ImageView) ViewBindings.findChildViewById(inflated1, android.R.id.icon);
                            if (icon1 != null) {
                                id1 = android.R.id.text1;
                                TextView text11 = (TextView) ViewBindings.findChildViewById(inflated1, android.R.id.text1);
                                if (text11 != null) {
                                    LinearLayout linearLayout1 = (LinearLayout) inflated1;
                                    androidx.lifecycle.f1_2 binding1 = new androidx.lifecycle.f1_2(button11, button21,
                                            button3, icon1, text11);
                                    return new HomeViewHolder(binding1, helper1, scope, viewModel);
                                }
                            }
                        }
                    }
                }
                ErrorLogger.log("Missing required view with ID: ".concat(inflated1.getResources().getResourceName(id1)));
                return null;
        }
    }
}
