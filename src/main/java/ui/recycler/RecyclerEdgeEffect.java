/*
 * Edge glow for a RecyclerView that sizes itself once from the list's padded content area and
 * shifts the canvas by the padding before the platform draw. Edges 1 and 3 use width by height,
 * while edges 0 and 2 swap the two. Any other edge value gets neither a size nor a shift.
 */
package ui.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

/** See {@link android.widget.EdgeEffect}
 * Recycler EdgeEffect drawing shim.
 */
public final class RecyclerEdgeEffect
        extends EdgeEffect
{
    public final RecyclerView recyclerView;
    public final int edge;
    /**
     * Becomes true on the first draw; later size changes of the list are not picked up.
     */
    public boolean released;

    public RecyclerEdgeEffect(int edge, RecyclerView recyclerView, Context context)
    {
        super(context);
        this.edge = edge;
        this.recyclerView = recyclerView;
    }

    @Override
    public final boolean draw(Canvas canvas)
    {
        // size is taken from the padded area of the list on the first draw only
        if (!released)
        {
            released = true;

            switch (edge)
            {
                case 1:
                {
                    // Example: measured width 1080 with 16 px padding on each side gives w = 1048.
                    int w = recyclerView.getMeasuredWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
                    int h = recyclerView.getMeasuredHeight() - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom();
                    setSize(w, h);
                    break;
                }
                case 3:
                {
                    int w = recyclerView.getMeasuredWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
                    int h = recyclerView.getMeasuredHeight() - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom();
                    setSize(w, h);
                    break;
                }
                case 0:
                {
                    // For edges 0 and 2 the width comes from the height and the height from the
                    // width.
                    int w = recyclerView.getMeasuredHeight() - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom();
                    int h = recyclerView.getMeasuredWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
                    setSize(w, h);
                    break;
                }
                case 2:
                {
                    int w = recyclerView.getMeasuredHeight() - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom();
                    int h = recyclerView.getMeasuredWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
                    setSize(w, h);
                    break;
                }
            }
        }

        boolean b;
        // The save count lets restoreToCount undo the translation, so the list's later drawing is
        // unaffected.
        int i = canvas.save();

        switch (edge)
        {
            case 1:
                canvas.translate(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop());
                break;
            case 3:
                canvas.translate(recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                break;
            case 0:
                // Edge 0 moves along x by the bottom padding, and edge 2 moves along x by the
                // negated top padding.
                canvas.translate(recyclerView.getPaddingBottom(), 0);
                break;
            case 2:
                canvas.translate(-recyclerView.getPaddingTop(), 0);
                break;
        }
        // The platform result is returned unchanged; true asks for another frame while the glow is
        // still animating.
        b = super.draw(canvas);

        canvas.restoreToCount(i);

        return b;
    }
}
