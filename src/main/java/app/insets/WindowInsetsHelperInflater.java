/*
 * Reads the insets helper attributes from a view's XML. Edge-to-edge sets system UI flags. Any
 * nonzero fit or consume value installs a WindowInsetsListener and stores it under a view tag. For
 * a view that is still detached, it also requests insets once the view is attached.
 */
package app.insets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import app.ui.compat.UiUtils;

import androidx.core.view.ViewCompat;

import inflation.AttributeInflater;


public final class WindowInsetsHelperInflater implements AttributeInflater {
    @Override
    public final void apply(View view, Context context, AttributeSet attributeSet) {
        View view2 = view;
        // Attributes are resolved against the view's own context, not the context argument.
        TypedArray ta = view2.getContext().obtainStyledAttributes(attributeSet, WindowInsetsHelperAttrs.WindowInsetsHelper, 0, 0);
        int i = WindowInsetsHelperAttrs.WindowInsetsHelper_edgeToEdge;
        // Type 1 is TypedValue.TYPE_REFERENCE, so a reference to a boolean resource is resolved
        // through Resources, while a literal value is read directly and defaults to false.
        boolean edgeToEdge = ta.getType(i) == 1 ? view2.getContext().getResources().getBoolean(ta.getResourceId(i, 0)) : ta.getBoolean(i, false);
        int fitSystemWindows = UiUtils.getIntOrResource(ta, view2, WindowInsetsHelperAttrs.WindowInsetsHelper_fitsSystemWindowsInsets);
        int layoutFitSystemWindows = UiUtils.getIntOrResource(ta, view2, WindowInsetsHelperAttrs.WindowInsetsHelper_layout_fitsSystemWindowsInsets);
        int consumeSystemWindows = UiUtils.getIntOrResource(ta, view2, WindowInsetsHelperAttrs.WindowInsetsHelper_consumeSystemWindowsInsets);
        // Recycle only after every read, because the array must not be used afterwards.
        ta.recycle();
        if (edgeToEdge) {
            // Stable, hide-navigation and fullscreen layout flags
            view2.setSystemUiVisibility(view.getSystemUiVisibility() | 1792);
        }
        // When all three values are zero, no listener is installed.
        if (fitSystemWindows != 0 || layoutFitSystemWindows != 0 || consumeSystemWindows != 0) {
            WindowInsetsListener listener = new WindowInsetsListener(view, fitSystemWindows, layoutFitSystemWindows, consumeSystemWindows);
            ViewCompat.setOnApplyWindowInsetsListener(view2, listener);
            view2.setTag(ViewTags.tag_rikka_material_WindowInsetsHelper, listener);
            if (!view.isAttachedToWindow()) {
                view2.addOnAttachStateChangeListener(new ReapplyInsetsOnAttachListener(0));
            }
        }
    }
}
