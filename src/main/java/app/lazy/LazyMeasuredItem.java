/*
 * Measured entry for one index, holding its placeables. The constructor records the tallest
 * height. place() lays the placeables end to end along the main axis from a start offset, writing
 * two ints per placeable into positions. shiftBy then moves every main-axis entry and the stored
 * start by one delta. crossAxisOffset stays Integer.MIN_VALUE until place() runs.
 */
package app.lazy;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;

public final class LazyMeasuredItem {
    public int crossAxisOffset;
    public final Alignment.Vertical alignment;
    public final boolean reverseLayout;
    public final List items;
    public final LayoutDirection layoutDirection;
    public final int maxCrossAxisSize;
    public final Object key;
    /**
     * place() sets this to the start offset it received, and shiftBy moves it; it is not computed
     * from the placeables' sizes.
     */
    public int mainAxisSize;
    public final int index;
    public final long offset;
    /**
     * Two ints per placeable. Without reverse, slot 2i holds the main-axis offset and 2i + 1 the
     * cross-axis offset; the reverse branch stores them the other way round.
     */
    public final int[] positions;

    public LazyMeasuredItem(int index, int spanIndex, List items, long offset, Object key, Alignment.Vertical alignment, LayoutDirection layoutDirection) {
        this.index = index;
        this.items = items;
        this.offset = offset;
        this.key = key;
        this.alignment = alignment;
        this.layoutDirection = layoutDirection;
        // reverseLayout is always false here, so the size loop reads the height and place() always takes
        // its first branch.
        this.reverseLayout = false;
        int itemCount = items.size();
        int maxSize = 0;
        for (int position = 0; position < itemCount; position++) {
            Placeable placeable = (Placeable) items.get(position);
            // maxCrossAxisSize is the largest height among the placeables, or 0 for an empty list.
            maxSize = Math.max(maxSize, !this.reverseLayout ? placeable.getHeight() : placeable.getWidth());
        }
        this.maxCrossAxisSize = maxSize;
        this.positions = new int[this.items.size() * 2];
        this.crossAxisOffset = Integer.MIN_VALUE;
    }

    public final void shiftBy(int delta) {
        this.mainAxisSize += delta;
        int[] offsets = this.positions;
        int length = offsets.length;
        for (int position = 0; position < length; position++) {
            boolean reverse = this.reverseLayout;
            // Even slots without reverse, and odd slots with reverse, are exactly the main-axis
            // entries place() writes, so cross-axis offsets stay put. Example: [10, 0, 40, 5]
            // shifted by 5 becomes [15, 0, 45, 5].
            if ((reverse && position % 2 == 1) || (!reverse && position % 2 == 0)) {
                offsets[position] = offsets[position] + delta;
            }
        }
    }

    public final void place(int mainAxisOffset, int layoutWidth, int layoutHeight) {
        int size;
        this.mainAxisSize = mainAxisOffset;
        boolean reverse = this.reverseLayout;
        this.crossAxisOffset = reverse ? layoutHeight : layoutWidth;
        int itemCount = this.items.size();
        for (int position = 0; position < itemCount; position++) {
            Placeable placeable = (Placeable) this.items.get(position);
            int[] offsets = this.positions;
            int slot = position * 2;
            if (!reverse) {
                offsets[slot] = mainAxisOffset;
                int next = slot + 1;
                Alignment.Vertical verticalAlignment = this.alignment;
                if (verticalAlignment != null) {
                    // The cross-axis offset comes from aligning the height within layoutHeight.
                    offsets[next] = verticalAlignment.align(placeable.getHeight(), layoutHeight);
                    size = placeable.getWidth();
                } else {
                    // Without an alignment, place() throws.
                    throw new IllegalArgumentException("null verticalAlignment");
                }
            } else {
                float centered = (layoutWidth - placeable.getWidth()) / 2.0f;
                LayoutDirection direction = this.layoutDirection;
                LayoutDirection leftToRight = LayoutDirection.Ltr;
                float bias = 0.0f;
                if (direction != leftToRight) {
                    bias = -1 * 0.0f;
                }
                // With bias 0 this centres: layoutWidth 100 and width 40 give round(1 * 30) = 30.
                offsets[slot] = Math.round((bias + 1) * centered);
                offsets[slot + 1] = mainAxisOffset;
                size = placeable.getHeight();
            }
            // Each placeable starts where the previous one ended. Example: start 10 with widths 30
            // and 20 places them at 10 and 40; the running end, 60, is not kept.
            mainAxisOffset += size;
        }
    }
}
