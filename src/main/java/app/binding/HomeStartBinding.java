/*
 * Inflates the home start card, adds it to the given FrameLayout and gathers two buttons, an icon,
 * a text view and a title into a holder. inflate checks six children in order, including a Lottie
 * animation view that must exist for it to succeed. On the first missing child it logs that id's
 * resource name and returns null.
 */
package app.binding;

import af.shizuku.manager.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import errors.ErrorLogger;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@code R.layout.home_start_root}; the inflated view is attached to the parent.
 */
public final class HomeStartBinding {
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final ImageView icon;
    public final TextView text1;
    public final TextView title;

    public HomeStartBinding(MaterialButton button1, MaterialButton button2, ImageView icon,
            TextView text1, TextView title) {
        this.button1 = button1;
        this.button2 = button2;
        this.icon = icon;
        this.text1 = text1;
        this.title = title;
    }

    public static HomeStartBinding inflate(LayoutInflater inflater, FrameLayout parent) {
        // The view is inflated with attachToRoot false and then added explicitly, so it is already
        // in parent before any lookup. When a child is missing, the method returns null and the
        // view stays attached.
        View view = inflater.inflate(R.layout.home_start_root, parent, false);
        parent.addView(view);
        // id is updated before every lookup, so the log names the child that was missing, for
        // example the lottie_start id if the animation view is absent.
        int id = android.R.id.button1;
        MaterialButton button1 = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (button1 != null) {
            id = android.R.id.button2;
            MaterialButton button2 = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = android.R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (icon != null) {
                    // Checked like the other children: if it is missing, inflate returns null even
                    // though the holder has no field for it.
                    id = R.id.lottie_start;
                    LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
                    if (lottie != null) {
                        id = android.R.id.text1;
                        TextView text1 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (text1 != null) {
                            id = android.R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                            if (title != null) {
                                LinearLayout rootLayout = (LinearLayout) view;
                                return new HomeStartBinding(button1, button2, icon, text1, title);
                            }
                        }
                    }
                }
            }
        }
        // Logs the missing view's resource name and returns null, so callers must handle a null
        // binding.
        ErrorLogger.log("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
        return null;
    }
}
