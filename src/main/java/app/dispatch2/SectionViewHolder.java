/*
 * Holds a section header row; its item view is the binding's primary view, cast to TextView.
 */
package app.dispatch2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.bridge.MultiAdapter;

public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public final MultiAdapter binding;

    public SectionViewHolder(MultiAdapter binding) {
        super((TextView) binding.primary);
        this.binding = binding;
    }
}
