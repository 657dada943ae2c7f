package app.dispatch2;

import android.widget.TextView;

import app.ui.bridge.MultiAdapter;

/**
 * Holder for section headers; its item view is the binding's primary view.
 */
public final class SectionViewHolder extends o7.l1_2 {
    public final MultiAdapter binding;

    public SectionViewHolder(MultiAdapter binding) {
        super((TextView) binding.primary);
        this.binding = binding;
    }
}
