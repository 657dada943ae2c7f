package af.shizuku.manager.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import af.shizuku.manager.R;
import af.shizuku.manager.management.SectionViewHolder;
import af.shizuku.manager.management.ToggleAllViewHolder;
import app.binding.HomeItemContainerBinding;
import cards.LongPressPageBinding;
import app.ui.bridge.ResourceHolder;
import app.ui.bridge.ToggleAllBinding;
import errors.ErrorLogger;
import ui.recycler.ItemViewHolder;
import ui.recycler.ViewHolderCreator;

/**
 * Builds the view holder of one row kind: 3 is the home screen's app management card, 4 the server
 * status card (HomeCardHolder); 9 is the app list's section header, 10 its toggle-all card.
 */
public final class HolderCreator implements ViewHolderCreator {
    public final int mode;

    public HolderCreator(int mode) {
        this.mode = mode;
    }

    @Override
    public final ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        switch (mode) {
            case 3: {
                // The card's content goes into the container card's frame; the card itself is the
                // holder's view.
                HomeItemContainerBinding container = HomeItemContainerBinding.inflate(inflater, parent);
                View content = inflater.inflate(R.layout.home_manage_apps, container.registry, false);
                container.registry.addView(content);
                int id = android.R.id.icon;
                ImageView icon = ViewBindings.findChildViewById(content, id);
                if (icon != null) {
                    id = android.R.id.summary;
                    TextView summary = ViewBindings.findChildViewById(content, id);
                    if (summary != null) {
                        id = android.R.id.title;
                        TextView title = ViewBindings.findChildViewById(content, id);
                        if (title != null) {
                            return new AppManagementViewHolder(new ResourceHolder(icon, summary, title), container.host);
                        }
                    }
                }
                ErrorLogger.log("Missing required view with ID: " + content.getResources().getResourceName(id));
                return null;
            }
            case 4: {
                // The status card: its content goes into the container's frame, the card is the
                // holder's view.
                HomeItemContainerBinding container = HomeItemContainerBinding.inflate(inflater, parent);
                LongPressPageBinding page = LongPressPageBinding.inflate(inflater, container.registry);
                return page == null ? null : new HomeCardHolder(page, container.host);
            }
            case 9:
                return new SectionViewHolder(inflater.inflate(R.layout.app_management_header, parent, false));
            case 10:
                return new ToggleAllViewHolder(ToggleAllBinding.inflate(inflater, parent));
            default:
                throw new IllegalStateException("no rows of mode " + mode);
        }
    }
}
