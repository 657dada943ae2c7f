package app.dispatch2;

import af.shizuku.manager.R;
import af.shizuku.manager.home.HomeClickListener;
import af.shizuku.manager.management.ManagementClickListener;
import af.shizuku.manager.settings.RootCompatibilityActivity;

import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import io.sentry.i4_2;

import java.util.ArrayList;
import java.util.Locale;

import timber.log.Timber;

import app.binding.AppListItemBinding;
import app.ui.bridge.MultiAdapter;
import app.context.AppMetadata;
import app.context.RootSupportLevel;
import app.context.SettingsRoute;
import dhizuku.AppPreferences;

/**
 * List of header rows (view type 0) and app rows (view type 1) for the root compatibility screen.
 */
public final class RootCompatibilityAdapter extends o7.s0_2 {
    public final RootCompatibilityActivity activity;
    public final ArrayList items = new ArrayList<>(wb.r_2.d);
    /**
     * Highest position that has played the entrance animation; -1 means none yet.
     */
    public int lastAnimatedPosition = -1;
    public final int appViewType;

    public RootCompatibilityAdapter(RootCompatibilityActivity activity) {
        super();
        this.activity = activity;
        this.appViewType = 1;
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final int c(int position) {
        if (this.items.get(position) instanceof HeaderRow) {
            return 0;
        }
        return this.appViewType;
    }

    @Override
    public final void f(o7.l1_2 viewHolder, int position) {
        View viewHolderView = viewHolder.d;
        RowItem item = (RowItem) this.items.get(position);
        boolean isApp = item instanceof AppRow;
        RootCompatibilityActivity activity = this.activity;
        float alpha;
        if (isApp) {
            String packageName = ((AppRow) item).packageName;
            int state = RootCompatibilityActivity.STATE;
            // Apps that are not installed are shown dimmed.
            alpha = 0.5f;
            try {
                activity.getPackageManager().getPackageInfo(packageName, 0);
                alpha = 1.0f;
            } catch (PackageManager.NameNotFoundException unused) {}
        } else {
            alpha = 1.0f;
        }
        // A recycled view may still be animating; cancelling first stops that animation from
        // overriding the values set below.
        viewHolderView.animate().cancel();
        // Only rows beyond the furthest one animated so far play the entrance; rows bound again
        // when scrolling back get their final state directly.
        if (position > this.lastAnimatedPosition) {
            this.lastAnimatedPosition = position;
            viewHolderView.setAlpha(0.0f);
            viewHolderView.setScaleX(0.96f);
            viewHolderView.setScaleY(0.96f);
            viewHolderView.animate().alpha(alpha).scaleX(1.0f).scaleY(1.0f).setDuration(AppPreferences.scaleDuration(500L))
                    .setInterpolator(new PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f)).start();
        } else {
            viewHolderView.setAlpha(alpha);
            viewHolderView.setScaleX(1.0f);
            viewHolderView.setScaleY(1.0f);
        }
        // A header's binding uses the same TextView as primary and secondary, so this sets the
        // row's own text.
        if (viewHolder instanceof SectionViewHolder && item instanceof HeaderRow) {
            MultiAdapter multiAdapter = ((SectionViewHolder) viewHolder).binding;
            ((TextView) multiAdapter.secondary).setText(((HeaderRow) item).title);
            return;
        }
        if (!(viewHolder instanceof AppViewHolder) || !isApp) {
            return;
        }
        String packageName = ((AppRow) item).packageName;
        PackageManager pm = activity.getPackageManager();
        SettingsRoute route = SettingsRoute.INSTANCE;
        AppMetadata metadata = SettingsRoute.find(packageName);
        AppListItemBinding binding = ((AppViewHolder) viewHolder).binding;
        TextView appPackage = binding.appPackage;
        TextView suPathNav = binding.suPathNav;
        ComposeView suAppActionsCompose = binding.suAppActionsCompose;
        TextView appDescription = binding.appDescription;
        TextView rootRequirement = binding.rootRequirement;
        appPackage.setText(packageName);
        String description;
        if (metadata == null || (description = metadata.description) == null) {
            description = "";
        }
        appDescription.setText(description);
        CharSequence charSequence = appDescription.getText();
        appDescription.setVisibility(
                charSequence != null && charSequence.length() != 0 ? View.VISIBLE : View.GONE);
        RootSupportLevel rootSupportLevel;
        if (metadata != null) {
            rootSupportLevel = metadata.rootSupportLevel;
        } else {
            rootSupportLevel = null;
        }
        int levelCase;
        // No metadata gives -1, which hides the root requirement line like ordinal 0.
        if (rootSupportLevel == null) {
            levelCase = -1;
        } else {
            levelCase = StatusOrdinalMap.rootSupportLevels[rootSupportLevel.ordinal()];
        }
        // Case 1 shows "requires root" in the error color, case 2 shows "partial root" in the
        // tertiary color, anything else hides the line.
        if (levelCase != 1) {
            if (levelCase != 2) {
                rootRequirement.setVisibility(View.GONE);
            } else {
                rootRequirement.setVisibility(View.VISIBLE);
                rootRequirement.setText(R.string.app_management_item_summary_partial_root);
                int colorTertiary = R.attr.colorTertiary;
                rootRequirement.setTextColor(a.a_2.W(viewHolderView.getContext(), xb.c.i(viewHolderView, colorTertiary)));
            }
        } else {
            rootRequirement.setVisibility(View.VISIBLE);
            rootRequirement.setText(R.string.app_management_item_summary_requires_root);
            int colorError = R.attr.colorError;
            rootRequirement.setTextColor(a.a_2.W(viewHolderView.getContext(), xb.c.i(viewHolderView, colorError)));
        }
        // Without metadata both icons stay hidden.
        binding.notesIcon.setVisibility((metadata != null && !metadata.notes.isEmpty()) ? View.VISIBLE : View.GONE);
        binding.flaggedIcon.setVisibility((metadata != null && metadata.flagged) ? View.VISIBLE : View.GONE);
        binding.trailingInfo.setVisibility(View.GONE);
        binding.secondaryInfo.setVisibility(View.GONE);

        String navHint;
        // The default hint is used when there is no metadata or its navHint is null.
        if (metadata == null || (navHint = metadata.navHint) == null) {
            navHint = activity.getString(R.string.su_bridge_default_nav_hint);
        }
        suPathNav.setText(navHint);
        suPathNav.setVisibility(View.VISIBLE);
        ComposeView appInfoCompose = binding.appInfoCompose;
        AppInfoLambda appInfoContent = new AppInfoLambda(activity, packageName, 2);
        appInfoCompose.i(new z2.e_2(-891183499, true, appInfoContent));
        int installed;
        try {
            pm.getPackageInfo(packageName, 0);
            installed = 1;
        } catch (Exception e) {
            hj.b_2 forest = Timber.a;
            forest.o("RootCompatibilityAct");
            forest.m(e, "Failed to check if package " + packageName + " is installed");
            if (!(e instanceof PackageManager.NameNotFoundException)) {
                i4_2.c(e);
            }
            installed = 0;
        }
        // Actions are only built and shown for installed packages.
        suAppActionsCompose.setVisibility(installed != 0 ? View.VISIBLE : View.GONE);

        if (installed != 0) {
            // Actions are only fully enabled when the service runs as root (uid 0).
            boolean runningAsRoot;
            try {
                if (bj.i_2.i() && bj.i_2.e() == 0) {
                    runningAsRoot = true;
                } else {
                    runningAsRoot = false;
                }
            } catch (Exception e) {
                runningAsRoot = false;
            }
            suAppActionsCompose.setAlpha(runningAsRoot ? 1.0f : 0.5f);
            AppActionsLambda appActionsContent = new AppActionsLambda(activity, packageName, viewHolder, runningAsRoot);
            suAppActionsCompose.i(new z2.e_2(-2012771974, true, appActionsContent));
        }

        try {
            // NameNotFoundException here switches to the fallback label, icon, description and
            // click handler below.
            PackageItemInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            ((AppViewHolder) viewHolder).binding.appName
                    .setText(applicationInfo.loadLabel(pm));
            ImageView suAppIcon = ((AppViewHolder) viewHolder).binding.suAppIcon;
            Drawable drawable = applicationInfo.loadIcon(pm);
            s8.p_2 imageLoader = s8.q_2.a(suAppIcon.getContext());
            f9.c imageRequestBuilder = new f9.c(suAppIcon.getContext());
            imageRequestBuilder.c = drawable;
            e6.e_2 defaults = f9.h_2.a;
            imageRequestBuilder.d = new h9.a_2(suAppIcon);
            f9.g.a(imageRequestBuilder);
            imageLoader.b(imageRequestBuilder.a());

            // Metadata, when present, keeps its own description; otherwise the generic installed
            // text is shown.
            if (metadata == null) {
                ((AppViewHolder) viewHolder).binding.appDescription
                        .setText(activity.getString(R.string.su_bridge_installed_root_app));
                ((AppViewHolder) viewHolder).binding.appDescription.setVisibility(View.VISIBLE);
            }
            viewHolderView
                    .setOnClickListener(new ManagementClickListener(pm, packageName, activity, 2));
        } catch (PackageManager.NameNotFoundException e) {
            TextView appName = binding.appName;
            // Use the capitalized last segment of the package name as a fallback label.
            String lastSegment = (String) wb.k.o0(tc.g.w0(packageName, new String[]{"."}));
            appName.setText(lastSegment.length() > 0
                    ? String.valueOf(lastSegment.charAt(0)).toUpperCase(Locale.ROOT) + lastSegment.substring(1)
                    : lastSegment);
            ImageView suAppIcon = binding.suAppIcon;
            Integer fallbackIcon = R.drawable.ic_system_icon;
            s8.p_2 imageLoader = s8.q_2.a(suAppIcon.getContext());
            f9.c imageRequestBuilder = new f9.c(suAppIcon.getContext());
            imageRequestBuilder.c = fallbackIcon;
            e6.e_2 defaults = f9.h_2.a;
            imageRequestBuilder.d = new h9.a_2(suAppIcon);
            f9.g.a(imageRequestBuilder);
            imageLoader.b(imageRequestBuilder.a());

            // Without metadata the package is described as suggested, not installed.
            if (metadata == null) {
                appDescription
                        .setText(activity.getString(R.string.su_bridge_suggested_root_app));
                appDescription.setVisibility(View.VISIBLE);
            }
            // Uninstalled packages get HomeClickListener, installed ones ManagementClickListener.
            viewHolderView
                    .setOnClickListener(new HomeClickListener(7, packageName, activity));
        }
    }

    @Override
    public final o7.l1_2 h(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 0 is a section header; any other type is an app row.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.list_section_header, parent, false);
            if (view != null) {
                TextView textView = (TextView) view;
                // The same TextView is passed as primary and secondary, so header text lands on
                // the root view.
                return new SectionViewHolder(new MultiAdapter(9, textView, textView));
            }
            l3.m_2.l("rootView");
            return null;
        }
        AppListItemBinding binding = AppListItemBinding.inflate(inflater, parent);
        return new AppViewHolder(binding);
    }
}
