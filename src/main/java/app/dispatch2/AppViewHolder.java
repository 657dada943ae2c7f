package app.dispatch2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RootCompatItemBinding;

/** Holder for an app row of the root compatibility list. */
public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final RootCompatItemBinding binding;

    public AppViewHolder(RootCompatItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
