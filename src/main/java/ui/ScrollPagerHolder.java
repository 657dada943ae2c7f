/*
 * Holds a long-press page binding whose root must be a ScrollView, used as the holder's root.
 */
package ui;

import android.widget.ScrollView;

import pages.LongPressPageBinding;

public final class ScrollPagerHolder extends BaseViewHolder {
    public final LongPressPageBinding binding;

    public ScrollPagerHolder(LongPressPageBinding scrollView) {
        super((ScrollView) scrollView.root);
        this.binding = scrollView;
    }
}
