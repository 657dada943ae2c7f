package app.ui.bridge;

import af.shizuku.manager.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import errors.ErrorLogger;

/**
 * A view binding of three views of one layout (which views, the inflating caller says), with the
 * kind of layout they were taken from where the caller names one. The home screen's app
 * management card: primary is the icon, secondary the summary, tertiary the title.
 */
public final class ResourceHolder {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final int kind;

    public ResourceHolder(Object primary, Object secondary, Object tertiary) {
        this(primary, secondary, tertiary, 0);
    }

    public ResourceHolder(Object primary, Object secondary, Object tertiary, int kind) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.kind = kind;
    }

    /**
     * Inflates layout_recycler_view_with_empty into container, without attaching it: primary is the
     * root, secondary the EmptyStateView and tertiary the RecyclerView (kind 0).
     */
    public static ResourceHolder inflate(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.layout_recycler_view_with_empty, container, false);
        int missingId = R.id.empty_state_view;
        View emptyView = ViewBindings.findChildViewById(root, missingId);
        if (emptyView != null) {
            missingId = R.id.recycler_view;
            View recyclerView = ViewBindings.findChildViewById(root, missingId);
            if (recyclerView != null) {
                return new ResourceHolder(root, emptyView, recyclerView, 0);
            }
        }
        ErrorLogger.log("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        return null;
    }
}
