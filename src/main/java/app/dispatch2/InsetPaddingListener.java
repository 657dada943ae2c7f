/*
 * Pads a RecyclerView so its content clears the window insets. The left and right padding are each
 * the matching inset plus the base and extra padding, the bottom padding is the bottom inset
 * alone, and the top padding is left as it was.
 */
package app.dispatch2;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class InsetPaddingListener implements OnApplyWindowInsetsListener {
    public final RecyclerView recyclerView;
    public final int basePadding;
    public final int extraPadding;

    public InsetPaddingListener(RecyclerView recyclerView, int basePadding, int extraPadding) {
        this.recyclerView = recyclerView;
        this.basePadding = basePadding;
        this.extraPadding = extraPadding;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Insets insets = windowInsetsCompat.getInsets(647);
        // E.g. base 16, extra 8, left 0, right 48 gives left 24 and right 72; top padding is kept.
        int padding = this.basePadding + this.extraPadding;
        int left = insets.left + padding;
        View target = this.recyclerView;
        target.setPadding(left, target.getPaddingTop(), padding + insets.right, insets.bottom);
        // The insets are returned as received, not consumed, so other listeners down the hierarchy
        // still see them.
        return windowInsetsCompat;
    }
}
