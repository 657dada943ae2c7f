package app.binding;

import af.shizuku.manager.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

import errors.ErrorLogger;

/**
 * View binding for {@code R.layout.home_item_container}, the card every home item sits in: host is
 * the card, registry the frame its content goes into. (Its inflate stands in the first commit in
 * the conflated app/context/ListAdapterHelper.kt.)
 */
public final class HomeItemContainerBinding {
    public final MaterialCardView host;
    public final FrameLayout registry;
    public final ImageView dragHandle;
    public final ImageButton removeBtn;

    public HomeItemContainerBinding(MaterialCardView host, FrameLayout registry, ImageView dragHandle, ImageButton removeBtn) {
        this.host = host;
        this.registry = registry;
        this.dragHandle = dragHandle;
        this.removeBtn = removeBtn;
    }

    /** attachToRoot is false, so the caller decides where the view goes. */
    public static HomeItemContainerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.home_item_container, parent, false));
    }

    /** The binding of a card already inflated (a holder's view). */
    public static HomeItemContainerBinding bind(View view) {
        int[] ids = {R.id.card_content, R.id.drag_handle, R.id.edit_controls, R.id.remove_btn};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = view.findViewById(ids[i]);
            if (found[i] == null) {
                ErrorLogger.log("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
                return null;
            }
        }
        return new HomeItemContainerBinding((MaterialCardView) view, (FrameLayout) found[0], (ImageView) found[1],
                (ImageButton) found[3]);
    }
}
