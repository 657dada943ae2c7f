package snackbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

/** Shows the app's snackbars. */
public final class SnackbarHelper {

    private SnackbarHelper() {}

    /**
     * Shows text on view's screen for duration, with an action button, lifted marginDp above the
     * bottom edge.
     */
    public static Snackbar make(Activity activity, View view, String text, int duration, String actionText,
                                View.OnClickListener action, int marginDp) {
        Snackbar snackbar = Snackbar.make(view, text, duration).setAction(actionText, action);
        ViewGroup.LayoutParams params = snackbar.getView().getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin +=
                    Math.round(marginDp * activity.getResources().getDisplayMetrics().density);
        }
        snackbar.show();
        return snackbar;
    }
}
