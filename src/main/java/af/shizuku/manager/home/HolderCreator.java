package af.shizuku.manager.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.HomeItemContainerBinding;
import cards.LongPressPageBinding;
import ui.recycler.ItemViewHolder;
import ui.recycler.ViewHolderCreator;

/** Builds the view holder of one card kind; kind 4 is the server status card. */
public final class HolderCreator implements ViewHolderCreator {
    public final int kind;

    public HolderCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        switch (kind) {
            case 4: {
                // The status page goes into the container card's frame; the card itself is the
                // holder's view.
                HomeItemContainerBinding container = HomeItemContainerBinding.inflate(inflater, parent);
                LongPressPageBinding page = LongPressPageBinding.inflate(inflater, container.registry);
                return new HomeCardHolder(page, container.host);
            }
            default:
                return null;
        }
    }
}
