package af.shizuku.manager.home;

import af.shizuku.manager.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.bridge.ToggleAllBinding;

import af.shizuku.manager.management.SectionViewHolder;
import af.shizuku.manager.management.ToggleAllViewHolder;

import ui.recycler.ItemViewHolder;
import ui.recycler.ViewHolderCreator;

/** Row factory; mode 9 builds the app list's section header, mode 10 its toggle-all card. */
public final class HolderCreator implements ViewHolderCreator {
    public final int mode;

    public HolderCreator(int mode) {
        this.mode = mode;
    }

    @Override
    public final ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        switch (mode) {
            case 9:
                return new SectionViewHolder(inflater.inflate(R.layout.app_management_header, parent, false));
            case 10:
                return new ToggleAllViewHolder(ToggleAllBinding.inflate(inflater, parent));
            default:
                throw new IllegalStateException("no rows of mode " + mode);
        }
    }
}
