package app.dispatch2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import d6.a2_2;

/**
 * Pads the list sideways by the inset plus fixed padding and at the bottom by the inset alone.
 */
public final class InsetPaddingListener implements d6.s_2 {
    public final RecyclerView recyclerView;
    public final int basePadding;
    public final int extraPadding;

    public InsetPaddingListener(RecyclerView recyclerView, int basePadding, int extraPadding) {
        this.recyclerView = recyclerView;
        this.basePadding = basePadding;
        this.extraPadding = extraPadding;
    }

    @Override
    public final a2_2 e(View view, a2_2 windowInsetsCompat) {
        s5.b_2 insets = windowInsetsCompat.a.g(647);
        // E.g. base 16, extra 8, a 0, c 48 gives left 24 and right 72; top padding is kept.
        int padding = this.basePadding + this.extraPadding;
        int left = insets.a + padding;
        View target = this.recyclerView;
        target.setPadding(left, target.getPaddingTop(), padding + insets.c, insets.d);
        // The insets are returned unchanged.
        return windowInsetsCompat;
    }
}
