package app.binding;

import af.shizuku.manager.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

/** View binding for {@code R.layout.root_compat_item}: the views RootCompatibilityAdapter binds. */
public final class RootCompatItemBinding {
    public final View rootView;
    public final TextView appName;
    public final TextView appPackage;
    public final TextView appDescription;
    public final TextView rootRequirement;
    public final ImageView suAppIcon;
    public final TextView suPathNav;
    public final ComposeView appInfoCompose;
    public final ComposeView suAppActionsCompose;
    public final ImageView notesIcon;
    public final ImageView flaggedIcon;
    public final TextView trailingInfo;
    public final TextView secondaryInfo;

    private RootCompatItemBinding(View view) {
        rootView = view;
        appName = view.findViewById(R.id.app_name);
        appPackage = view.findViewById(R.id.app_package);
        appDescription = view.findViewById(R.id.app_description);
        rootRequirement = view.findViewById(R.id.root_requirement);
        suAppIcon = view.findViewById(R.id.su_app_icon);
        suPathNav = view.findViewById(R.id.su_path_nav);
        appInfoCompose = view.findViewById(R.id.app_info_compose);
        suAppActionsCompose = view.findViewById(R.id.su_app_actions_compose);
        notesIcon = view.findViewById(R.id.notes_icon);
        flaggedIcon = view.findViewById(R.id.flagged_icon);
        trailingInfo = view.findViewById(R.id.trailing_info);
        secondaryInfo = view.findViewById(R.id.secondary_info);
    }

    /** Inflates without attaching to parent. */
    public static RootCompatItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new RootCompatItemBinding(inflater.inflate(R.layout.root_compat_item, parent, false));
    }
}
