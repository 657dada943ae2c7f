/*
 * Draws dividers and extra spacing for category header rows, recognised by the view tag
 * "category_header". Each header gets a 12 dp top gap and is the only kind of row that draws a
 * divider. Section ends are found by scanning to the next visible child.
 */
package app.dispatch2

import androidx.recyclerview.widget.RecyclerView
import decoration.DividerItemDecoration

class CategoryHeaderDecoration(context: android.content.Context) : DividerItemDecoration(context) {
    override fun getItemOffsets(outRect: android.graphics.Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State) {
        // A view being removed has position -1 and gets no extra offset.
        val position = parent.getChildAdapterPosition(view)
        if (position != -1) {
            if (view.tag == "category_header") {
                // For example, a density of 2.0 gives 24 px above each header.
                outRect.top = (12 * density).toInt()
            }
        }
    }
    override fun shouldDrawDivider(view: android.view.View): Boolean {
        return view.tag == "category_header"
    }
    /**
     * Returns true when the next visible child is not a header, and false when there is no visible
     * child after this one.
     */
    override fun isLastInSection(parent: RecyclerView, childIndex: Int, childCount: Int): Boolean {
        for (i in (childIndex + 1) until childCount) {
            val child = parent.getChildAt(i)
            if (child != null && child.visibility == android.view.View.VISIBLE) {
                return !shouldDrawDivider(child)
            }
        }
        return false
    }
}
