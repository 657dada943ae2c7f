package tweaks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Settings-list touches applied after the list is set up. */
public final class RecyclerViewTweaks {

    private RecyclerViewTweaks() {}

    /** The list draws into its padding, so its overscroll glow is shown only when it can scroll. */
    public static void apply(RecyclerView recyclerView) {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
    }
}
