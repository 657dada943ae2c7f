/*
 * Computes item offsets for a RecyclerView in one of two modes. In mode 0 only outer edges get
 * space: top for the first item, bottom for the last, left and right by grid span or on every item
 * otherwise. Any other mode gives every item all four offsets whenever an adapter is set.
 */
package ui.recycler;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Inserts spacings around child items; in mode 0 only at the list ends and the outer spans.
 */
public final class SpacingDecoration
        extends RecyclerView.ItemDecoration
{
    public final int mode;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public SpacingDecoration(int left, int top, int right, int bottom, int mode)
    {
        super();
        this.mode = mode;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        switch (mode)
        {
            case 0:
                final RecyclerView.Adapter adapter = parent.getAdapter();
                // With no adapter the offsets stay as RecyclerView passed them in.
                if (adapter == null) return;

                final RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
                // A view with no holder gets -1, which is not 0 and so never gets the top offset.
                int position = viewHolder != null ? viewHolder.getAbsoluteAdapterPosition() : -1;
                int count = adapter.getItemCount();

                // A list with one item gets both top and bottom on that item.
                if (position == 0)
                {
                    outRect.top = top;
                }

                if (position == count - 1)
                {
                    outRect.bottom = bottom;
                }

                boolean start;
                boolean end;
                RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Example with 3 spans: span index 0 gets left, index 2 gets right, and index 1
                // gets neither.
                if (layoutManager instanceof GridLayoutManager && params instanceof GridLayoutManager.LayoutParams)
                {
                    int spanCount = ((GridLayoutManager)layoutManager).getSpanCount();
                    int spanIndex = ((GridLayoutManager.LayoutParams)params).getSpanIndex();
                    start = spanIndex == 0;
                    end = spanIndex == spanCount - 1;
                }
                else
                {
                    // A non-grid layout counts every item as both first and last column, so each
                    // gets left and right.
                    start = true;
                    end = true;
                }

                if (start)
                {
                    outRect.left = left;
                }

                if (end)
                {
                    outRect.right = right;
                }
                break;
            default:
                // Only the adapter's presence is checked; position and span play no part in this
                // mode.
                if (parent.getAdapter() != null)
                {
                    outRect.left = left;
                    outRect.top = top;
                    outRect.right = right;
                    outRect.bottom = bottom;
                }
                break;
        }
    }
}
