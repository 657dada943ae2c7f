package af.shizuku.manager.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.AppListItemBinding;

import af.shizuku.manager.management.AppItemHolder;

import ui.recycler.ItemViewHolder;
import ui.recycler.ViewHolderCreator;

/** Row factory; mode 8 builds the app list's package rows. */
public final class ItemComparator implements ViewHolderCreator {
    public final int mode;

    public ItemComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        switch (mode) {
            case 8:
                return new AppItemHolder(AppListItemBinding.inflate(inflater, parent));
            default:
                throw new IllegalStateException("no rows of mode " + mode);
        }
    }
}
