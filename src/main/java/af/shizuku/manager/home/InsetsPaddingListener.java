package af.shizuku.manager.home;

import android.view.View;

import d6.a2_2;

public final class InsetsPaddingListener implements d6.s_2 {
    public final int paddingOffset;

    public InsetsPaddingListener(int paddingOffset) {
        this.paddingOffset = paddingOffset;
    }

    @Override
    public final a2_2 e(View listener, a2_2 insets) {
        int page = HomeActivity.INITIAL_PAGE;
        s5.b_2 bars = insets.a.g(647);
        int bs = this.paddingOffset;
        // Horizontal padding becomes bars.a and bars.c plus paddingOffset, and top and bottom keep
        // their current values. For example, 24 plus 16 gives 40.
        listener.setPadding(bars.a + bs, listener.getPaddingTop(), bars.c + bs, listener.getPaddingBottom());
        // The same insets are returned, so later listeners still receive them.
        return insets;
    }
}
