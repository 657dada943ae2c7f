package ui.recycler;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import o7.l1_2;
import o7.s0_2;
import o7.w0;
import o7.y0_2;
import o7.y_2;

/**
 * Inserts spacings around child items; in mode 0 only at the list ends and the outer spans.
 */
public final class SpacingDecoration
        extends w0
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
    public final void f(Rect outRect, View view, RecyclerView parent)
    {
        switch (mode)
        {
            case 0:
                final s0_2 adapter = parent.p;
                // With no adapter the rect is left unchanged. In every mode, sides that are not
                // assigned keep whatever outRect held.
                if (adapter == null) return;

                final l1_2 viewHolder = RecyclerView.L(view);
                // A view without a holder gets -1. It then gets no top spacing, and bottom spacing
                // only when count is 0.
                int position = viewHolder != null ? viewHolder.d() : -1;
                int count = adapter.a();

                if (position == 0)
                {
                    outRect.top = top;
                }

                // A single item matches both ends and gets top and bottom spacing.
                if (position == count - 1)
                {
                    outRect.bottom = bottom;
                }

                boolean start;
                boolean end;
                y0_2 layoutManager = parent.q_3;
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Span index decides left and right only for a grid with grid layout params. With
                // 3 spans, index 0 gets left, index 2 gets right and index 1 gets neither.
                // Otherwise every item gets both.
                if (layoutManager instanceof GridLayoutManager && params instanceof y_2)
                {
                    int spanCount = ((GridLayoutManager)layoutManager).F;
                    int spanIndex = ((y_2)params).e;
                    start = spanIndex == 0;
                    end = spanIndex == spanCount - 1;
                }
                else
                {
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
                // Other modes space all four sides of every item whenever an adapter is set.
                if (parent.p != null)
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
