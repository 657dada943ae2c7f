/*
 * Layout listener for a RecyclerView that enables over-scroll only when the content can scroll. On
 * every layout change it recomputes scrollability from the adapter and layout manager. The view's
 * mode is changed only when the result differs from the stored flag.
 */
package ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


public final class OverScrollListener
        implements View.OnLayoutChangeListener
{
    /**
     * Starts false, so the view's over-scroll mode is left as it is until content first becomes
     * scrollable.
     */
    public boolean scrollable;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
        boolean scrollable;

        // The cast requires that this listener be attached only to a RecyclerView.
        final RecyclerView rv = (RecyclerView)view;
        final RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm != null)
        {
            final RecyclerView.Adapter adapter = rv.getAdapter();
            if (adapter != null && adapter.getItemCount() != 0)
            {
                RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager)
                {
                    // content scrolls unless the first and last items are both fully visible
                    int itemCount = layoutManager.getItemCount();
                    int firstVisible = ((LinearLayoutManager)layoutManager).findFirstCompletelyVisibleItemPosition();
                    int lastVisible = ((LinearLayoutManager)layoutManager).findLastCompletelyVisibleItemPosition();
                    // Example: with 5 items, first completely visible 0 and last 4, nothing
                    // scrolls; if the last completely visible is 3, it does. When no item is
                    // completely visible the positions are -1, which counts as scrollable.
                    scrollable = firstVisible != 0 || lastVisible != itemCount - 1;
                }
                else
                {
                    // Layout managers other than LinearLayoutManager are treated as always
                    // scrollable.
                    scrollable = true;
                }
            } else
            {
                scrollable = false;
            }
        } else
        {
            scrollable = false;
        }

        if (scrollable != this.scrollable)
        {
            // Flipping equals assigning the new value here, since the two already differ.
            this.scrollable = !this.scrollable;
            if (this.scrollable)
            {
                view.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
            } else
            {
                view.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
        }
    }
}
