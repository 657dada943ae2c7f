package app.insets;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Applies the system window insets to a view by its WindowInsetsHelper attributes, each a set of
 * sides as Gravity flags (left, top, right, bottom, start, end): fitsSystemWindowsInsets adds the
 * sides' insets to the view's own padding, layout_fitsSystemWindowsInsets to its margins, and
 * consumeSystemWindowsInsets takes those sides from the insets passed on to its children.
 */
public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final int fit;
    public final int layoutFit;
    public final int consume;
    public final Rect padding;
    public final Rect margin;

    public WindowInsetsListener(View view, int fit, int layoutFit, int consume) {
        this.fit = fit;
        this.layoutFit = layoutFit;
        this.consume = consume;
        this.padding = new Rect(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        this.margin = lp instanceof ViewGroup.MarginLayoutParams
                ? new Rect(((ViewGroup.MarginLayoutParams) lp).leftMargin, ((ViewGroup.MarginLayoutParams) lp).topMargin,
                        ((ViewGroup.MarginLayoutParams) lp).rightMargin, ((ViewGroup.MarginLayoutParams) lp).bottomMargin)
                : null;
    }

    private static boolean has(int flags, int side, int direction) {
        return (Gravity.getAbsoluteGravity(flags, direction) & side) == side;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets system = insets.getSystemWindowInsets();
        int dir = view.getLayoutDirection();
        if (fit != 0) {
            Rect p = new Rect(padding);
            new RectInsetsApplier(p).invoke(system, has(fit, Gravity.LEFT, dir), has(fit, Gravity.TOP, dir),
                    has(fit, Gravity.RIGHT, dir), has(fit, Gravity.BOTTOM, dir));
            view.setPadding(p.left, p.top, p.right, p.bottom);
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (layoutFit != 0 && margin != null && lp instanceof ViewGroup.MarginLayoutParams) {
            Rect m = new Rect(margin);
            new RectInsetsApplier(m).invoke(system, has(layoutFit, Gravity.LEFT, dir), has(layoutFit, Gravity.TOP, dir),
                    has(layoutFit, Gravity.RIGHT, dir), has(layoutFit, Gravity.BOTTOM, dir));
            ((ViewGroup.MarginLayoutParams) lp).setMargins(m.left, m.top, m.right, m.bottom);
            view.setLayoutParams(lp);
        }
        if (consume == 0) {
            return insets;
        }
        Insets left = new InsetsMaskCalculator().invoke(system, has(consume, Gravity.LEFT, dir), has(consume, Gravity.TOP, dir),
                has(consume, Gravity.RIGHT, dir), has(consume, Gravity.BOTTOM, dir));
        return new WindowInsetsCompat.Builder(insets).setSystemWindowInsets(left).build();
    }
}
