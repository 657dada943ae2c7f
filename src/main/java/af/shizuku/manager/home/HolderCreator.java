package af.shizuku.manager.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import af.shizuku.manager.R;
import app.binding.HomeItemContainerBinding;
import app.ui.bridge.ResourceHolder;
import errors.ErrorLogger;
import ui.recycler.ItemViewHolder;
import ui.recycler.ViewHolderCreator;

/**
 * Builds the view holder of one card kind; kind 3 is the app management card. Kind 4, the server
 * status card, builds HomeCardHolder, which is not in the build yet (see build/left-out.txt).
 */
public final class HolderCreator implements ViewHolderCreator {
    public final int kind;

    public HolderCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        switch (kind) {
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
            default:
                return null;
        }
    }
}
