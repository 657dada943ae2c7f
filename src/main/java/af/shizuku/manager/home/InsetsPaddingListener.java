package af.shizuku.manager.home;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int paddingOffset;

    public InsetsPaddingListener(int paddingOffset) {
        this.paddingOffset = paddingOffset;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View listener, WindowInsetsCompat insets) {
        int page = HomeActivity.INITIAL_PAGE;
        Insets bars = insets.getInsets(647);
        int bs = this.paddingOffset;
        // Horizontal padding becomes bars.left and bars.right plus paddingOffset, and top and bottom keep
        // their current values. For example, 24 plus 16 gives 40.
        listener.setPadding(bars.left + bs, listener.getPaddingTop(), bars.right + bs, listener.getPaddingBottom());
        // The same insets are returned, so later listeners still receive them.
        return insets;
    }
}
