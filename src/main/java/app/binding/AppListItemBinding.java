/*
 * Inflates the app list row and gathers thirteen views into one immutable holder: the LinearLayout
 * root plus twelve children found by id. inflate looks up the children in a fixed order and stops
 * at the first one that is missing. In that case it logs the missing view's resource name through
 * ErrorLogger and returns null, so callers must handle a null binding. The row is inflated without
 * being attached to the parent, so the caller adds rootView itself.
 */
package app.binding;

import af.shizuku.manager.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.materialswitch.MaterialSwitch;

import errors.ErrorLogger;

import app.util.PublicKeyInfoEncoder;

/**
 * View binding for {@code R.layout.app_list_item}.
 */
public final class AppListItemBinding {
    /**
     * The inflated layout root; the cast in inflate requires the layout's top element to be a
     * LinearLayout.
     */
    public final LinearLayout rootView;
    public final TextView appContext;
    public final MaterialCheckBox checkbox;
    public final ImageView icon;
    public final TextView requiresPlus;
    public final TextView requiresRoot;
    public final TextView shizukuAware;
    public final ComposeView suCopyOpen;
    public final ComposeView suMagicSetup;
    public final TextView suPathNav;
    public final TextView summary;
    public final MaterialSwitch switchWidget;
    public final TextView title;

    public AppListItemBinding(LinearLayout rootView, TextView appContext,
            MaterialCheckBox checkbox, ImageView icon, TextView requiresPlus,
            TextView requiresRoot, TextView shizukuAware,
            ComposeView suCopyOpen, ComposeView suMagicSetup, TextView suPathNav,
            TextView summary, MaterialSwitch switchWidget, TextView title) {
        this.rootView = rootView;
        this.appContext = appContext;
        this.checkbox = checkbox;
        this.icon = icon;
        this.requiresPlus = requiresPlus;
        this.requiresRoot = requiresRoot;
        this.shizukuAware = shizukuAware;
        this.suCopyOpen = suCopyOpen;
        this.suMagicSetup = suMagicSetup;
        this.suPathNav = suPathNav;
        this.summary = summary;
        this.switchWidget = switchWidget;
        this.title = title;
    }

    /**
     * Passing parent with attachToRoot false lets the inflater use the parent's layout params
     * without adding the view to it.
     */
    public static AppListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        View view = inflater.inflate(R.layout.app_list_item, parent, false);
        // id is reassigned before each lookup, so after a failed lookup it still holds the id that
        // was missing. For example, if the checkbox is absent, the log names the checkbox id's
        // resource.
        int id = R.id.app_context;
        // PublicKeyInfoEncoder.findChildViewById is used for every child lookup, and a null result
        // ends the chain.
        TextView appContext = (TextView) PublicKeyInfoEncoder.findChildViewById(view, id);
        if (appContext != null) {
            id = R.id.checkbox;
            MaterialCheckBox checkbox = (MaterialCheckBox) PublicKeyInfoEncoder.findChildViewById(view, id);
            if (checkbox != null) {
                // Framework ids (android.R.id.icon, summary, title) are mixed with app ids, so the
                // layout must declare those children with the android-namespace ids.
                id = android.R.id.icon;
                ImageView icon = (ImageView) PublicKeyInfoEncoder.findChildViewById(view, id);
                if (icon != null) {
                    id = R.id.requires_plus;
                    TextView requiresPlus = (TextView) PublicKeyInfoEncoder.findChildViewById(view, id);
                    if (requiresPlus != null) {
                        id = R.id.requires_root;
                        TextView requiresRoot = (TextView) PublicKeyInfoEncoder.findChildViewById(view, id);
                        if (requiresRoot != null) {
                            id = R.id.shizuku_aware;
                            TextView shizukuAware = (TextView) PublicKeyInfoEncoder.findChildViewById(view, id);
                            if (shizukuAware != null) {
                                id = R.id.su_copy_open;
                                ComposeView suCopyOpen = (ComposeView) PublicKeyInfoEncoder.findChildViewById(view, id);
                                if (suCopyOpen != null) {
                                    id = R.id.su_magic_setup;
                                    ComposeView suMagicSetup = (ComposeView) PublicKeyInfoEncoder.findChildViewById(view, id);
                                    if (suMagicSetup != null) {
                                        id = R.id.su_path_nav;
                                        TextView suPathNav = (TextView) PublicKeyInfoEncoder.findChildViewById(view, id);
                                        if (suPathNav != null) {
                                            id = android.R.id.summary;
                                            TextView summary = (TextView) PublicKeyInfoEncoder.findChildViewById(view, id);
                                            if (summary != null) {
                                                id = R.id.switch_widget;
                                                MaterialSwitch switchWidget = (MaterialSwitch) PublicKeyInfoEncoder.findChildViewById(view, id);
                                                if (switchWidget != null) {
                                                    id = android.R.id.title;
                                                    TextView title = (TextView) PublicKeyInfoEncoder.findChildViewById(view, id);
                                                    if (title != null) {
                                                        // Reached only when all twelve lookups succeed. Each
                                                        // child is cast at its lookup and the root is cast
                                                        // here, so a widget of a different type throws
                                                        // ClassCastException instead of returning null.
                                                        return new AppListItemBinding((LinearLayout) view,
                                                                appContext, checkbox, icon, requiresPlus,
                                                                requiresRoot, shizukuAware, suCopyOpen,
                                                                suMagicSetup, suPathNav, summary,
                                                                switchWidget, title);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its package:type/name string for the message,
        // and the method then returns null instead of throwing.
        ErrorLogger.log("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
        return null;
    }
}
