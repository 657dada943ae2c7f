/*
 * Holds a setup page binding whose root must be a ScrollView, used as the holder's root view.
 */
package ui;

import android.widget.ScrollView;

import app.render.callbacks.SetupPageBinding;

public final class ScrollSettingsHolder extends BaseViewHolder {
    public final SetupPageBinding binding;

    public ScrollSettingsHolder(SetupPageBinding setupPageBinding) {
        super((ScrollView) setupPageBinding.root);
        this.binding = setupPageBinding;
    }
}
