/*
 * Holds a binding whose primary view must be a ScrollView, which becomes the holder's root.
 */
package ui;

import android.widget.ScrollView;

import app.ui.bridge.ResourceHolder;

public final class ScrollInfoHolder extends BaseViewHolder {
    public final ResourceHolder binding;

    public ScrollInfoHolder(ResourceHolder resourceHolder) {
        super((ScrollView) resourceHolder.primary);
        this.binding = resourceHolder;
    }
}
