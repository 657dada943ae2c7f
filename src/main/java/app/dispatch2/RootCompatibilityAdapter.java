/*
 * Feeds a RecyclerView that lists root compatibility entries: HeaderRow items use view type 0 and
 * a section holder, and every other item uses type 1 and an inflated RootCompatItemBinding.
 * Binding an app row combines SettingsRoute metadata with PackageManager lookups to fill in the
 * description, the root requirement badge, the navigation hint, the Compose info and action
 * panels, the label, the icon and the click handler. Packages that are not installed get a dimmed
 * row, a label derived from the package name, a fallback icon and a different click listener. Each
 * row fades and scales in only the first time a position beyond the furthest one bound so far is
 * shown.
 */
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

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.request.ImageRequest;
import coil3.target.ImageViewTarget;

import com.google.android.material.color.MaterialColors;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import timber.log.Timber;

import app.binding.RootCompatItemBinding;
import app.shizuku.api.ShizukuPermissions;
import errors.ErrorLogger;
import app.ui.bridge.MultiAdapter;
import app.context.AppMetadata;
import app.context.RootSupportLevel;
import app.context.SettingsRoute;
import dhizuku.AppPreferences;

public final class RootCompatibilityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final RootCompatibilityActivity activity;
    /**
     * Rows in display order; onBindViewHolder casts every entry to ListRow, so any other type
     * throws ClassCastException.
     */
    public final ArrayList items = new ArrayList<>(CollectionsKt.emptyList());
    /**
     * Highest position that has played the entrance animation; -1 means none has, so position 0
     * animates on its first bind, and the value only grows.
     */
    public int lastAnimatedPosition = -1;
    /**
     * View type for every non-header row; onCreateViewHolder treats any type other than 0 as an
     * app row.
     */
    public final int appViewType;

    public RootCompatibilityAdapter(RootCompatibilityActivity activity) {
        super();
        this.activity = activity;
        this.appViewType = 1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (this.items.get(position) instanceof HeaderRow) {
            return 0;
        }
        return this.appViewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        View viewHolderView = viewHolder.itemView;
        ListRow item = (ListRow) this.items.get(position);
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
        // A recycled view may still be running an animation from its previous position, so that
        // animation is cancelled before new values are set.
        viewHolderView.animate().cancel();
        // For example, after positions 0 to 5 are bound the field holds 5, so scrolling back to
        // position 3 takes the else branch and sets the values directly, without animating.
        if (position > this.lastAnimatedPosition) {
            this.lastAnimatedPosition = position;
            viewHolderView.setAlpha(0.0f);
            viewHolderView.setScaleX(0.96f);
            viewHolderView.setScaleY(0.96f);
            // The animation ends at the computed alpha, so a row for an uninstalled package fades
            // in only to 0.5.
            viewHolderView.animate().alpha(alpha).scaleX(1.0f).scaleY(1.0f).setDuration(AppPreferences.scaleDuration(500L))
                    .setInterpolator(new PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f)).start();
        } else {
            viewHolderView.setAlpha(alpha);
            viewHolderView.setScaleX(1.0f);
            viewHolderView.setScaleY(1.0f);
        }
        // A header row writes its title into the binding's secondary view and stops here.
        if (viewHolder instanceof SectionViewHolder && item instanceof HeaderRow) {
            MultiAdapter multiAdapter = ((SectionViewHolder) viewHolder).binding;
            ((TextView) multiAdapter.secondary).setText(((HeaderRow) item).title);
            return;
        }
        // A holder whose type does not match its item is left as it is.
        if (!(viewHolder instanceof AppViewHolder) || !isApp) {
            return;
        }
        String packageName = ((AppRow) item).packageName;
        PackageManager pm = activity.getPackageManager();
        SettingsRoute route = SettingsRoute.INSTANCE;
        // Metadata is null for packages without an entry; every later use checks for that.
        AppMetadata metadata = SettingsRoute.find(packageName);
        RootCompatItemBinding binding = ((AppViewHolder) viewHolder).binding;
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
        // A missing or empty description hides the view, so it takes no space in the row.
        appDescription.setVisibility(
                charSequence != null && charSequence.length() != 0 ? View.VISIBLE : View.GONE);
        RootSupportLevel rootSupportLevel;
        if (metadata != null) {
            rootSupportLevel = metadata.rootSupportLevel;
        } else {
            rootSupportLevel = null;
        }
        int levelCase;
        // levelCase is -1 when there is no level. Otherwise StatusOrdinalMap maps the level: case
        // 1 shows requires-root in the error color, case 2 shows partial-root in the tertiary
        // color, and any other case, including 0 for an unmapped ordinal, hides the badge.
        if (rootSupportLevel == null) {
            levelCase = -1;
        } else {
            levelCase = StatusOrdinalMap.rootSupportLevels[rootSupportLevel.ordinal()];
        }
        if (levelCase != 1) {
            if (levelCase != 2) {
                rootRequirement.setVisibility(View.GONE);
            } else {
                rootRequirement.setVisibility(View.VISIBLE);
                rootRequirement.setText(R.string.app_management_item_summary_partial_root);
                int colorTertiary = R.attr.colorTertiary;
                rootRequirement.setTextColor(MaterialColors.getColor(viewHolderView, colorTertiary));
            }
        } else {
            rootRequirement.setVisibility(View.VISIBLE);
            rootRequirement.setText(R.string.app_management_item_summary_requires_root);
            int colorError = R.attr.colorError;
            rootRequirement.setTextColor(MaterialColors.getColor(viewHolderView, colorError));
        }
        // The notes icon needs at least one potential enhancement, and the flagged icon needs
        // isVerified; without metadata both are hidden.
        binding.notesIcon.setVisibility((metadata != null && !metadata.potentialEnhancements.isEmpty()) ? View.VISIBLE : View.GONE);
        binding.flaggedIcon.setVisibility((metadata != null && metadata.isVerified) ? View.VISIBLE : View.GONE);
        // Trailing and secondary info are hidden on every row in this list.
        binding.trailingInfo.setVisibility(View.GONE);
        binding.secondaryInfo.setVisibility(View.GONE);

        String navHint;
        // The default hint is used when there is no metadata or its suPathSettingNav is null.
        if (metadata == null || (navHint = metadata.suPathSettingNav) == null) {
            navHint = activity.getString(R.string.su_bridge_default_nav_hint);
        }
        suPathNav.setText(navHint);
        suPathNav.setVisibility(View.VISIBLE);
        ComposeView appInfoCompose = binding.appInfoCompose;
        AppInfoLambda appInfoContent = new AppInfoLambda(activity, packageName, 2);
        appInfoCompose.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-891183499, true, appInfoContent));
        int installed;
        // This second lookup logs its failures. Only exceptions other than NameNotFoundException
        // go to Sentry, because a missing package is an expected case.
        try {
            pm.getPackageInfo(packageName, 0);
            installed = 1;
        } catch (Exception e) {
            Timber.Forest.tag("RootCompatibilityAct");
            Timber.Forest.w(e, "Failed to check if package " + packageName + " is installed");
            if (!(e instanceof PackageManager.NameNotFoundException)) {
                Sentry.captureException(e);
            }
            installed = 0;
        }
        // The actions panel is shown only for installed packages, so it is never composed for a
        // missing one.
        suAppActionsCompose.setVisibility(installed != 0 ? View.VISIBLE : View.GONE);

        if (installed != 0) {
            // Actions are only fully enabled when the service runs as root (uid 0).
            boolean runningAsRoot;
            try {
                // The uid is read only after pingBinder succeeds, and any exception counts as not
                // root. Without root the panel stays visible but is drawn at half alpha.
                if (ShizukuPermissions.pingBinder() && ShizukuPermissions.getUid() == 0) {
                    runningAsRoot = true;
                } else {
                    runningAsRoot = false;
                }
            } catch (Exception e) {
                runningAsRoot = false;
            }
            suAppActionsCompose.setAlpha(runningAsRoot ? 1.0f : 0.5f);
            AppActionsLambda appActionsContent = new AppActionsLambda(activity, packageName, viewHolder, runningAsRoot);
            suAppActionsCompose.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-2012771974, true, appActionsContent));
        }

        try {
            // Success here means the package is installed. The label and icon come from the
            // package manager, and the icon drawable is loaded into the ImageView through the
            // shared Coil image loader.
            PackageItemInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            ((AppViewHolder) viewHolder).binding.appName
                    .setText(applicationInfo.loadLabel(pm));
            ImageView suAppIcon = ((AppViewHolder) viewHolder).binding.suAppIcon;
            Drawable drawable = applicationInfo.loadIcon(pm);
            ImageLoader imageLoader = SingletonImageLoader.get(suAppIcon.getContext());
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(suAppIcon.getContext());
            imageRequestBuilder.data(drawable);
            imageRequestBuilder.target(new ImageViewTarget(suAppIcon));
            imageLoader.enqueue(imageRequestBuilder.build());

            // An installed package with no metadata replaces the empty, hidden description with
            // the installed-root-app text and shows it.
            if (metadata == null) {
                ((AppViewHolder) viewHolder).binding.appDescription
                        .setText(activity.getString(R.string.su_bridge_installed_root_app));
                ((AppViewHolder) viewHolder).binding.appDescription.setVisibility(View.VISIBLE);
            }
            viewHolderView
                    .setOnClickListener(new ManagementClickListener(pm, packageName, activity, 2));
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup failed, so the package is treated as not installed and the row is filled
            // with placeholders.
            TextView appName = binding.appName;
            // Use the capitalized last segment of the package name as a fallback label.
            String lastSegment = (String) CollectionsKt.last(StringsKt.split(packageName, new String[]{"."}, false, 0));
            appName.setText(lastSegment.length() > 0
                    ? String.valueOf(lastSegment.charAt(0)).toUpperCase(Locale.ROOT) + lastSegment.substring(1)
                    : lastSegment);
            ImageView suAppIcon = binding.suAppIcon;
            Integer fallbackIcon = R.drawable.ic_system_icon;
            ImageLoader imageLoader = SingletonImageLoader.get(suAppIcon.getContext());
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(suAppIcon.getContext());
            imageRequestBuilder.data(fallbackIcon);
            imageRequestBuilder.target(new ImageViewTarget(suAppIcon));
            imageLoader.enqueue(imageRequestBuilder.build());

            // A package with no metadata that is not installed is described as a suggested root
            // app.
            if (metadata == null) {
                appDescription
                        .setText(activity.getString(R.string.su_bridge_suggested_root_app));
                appDescription.setVisibility(View.VISIBLE);
            }
            viewHolderView
                    .setOnClickListener(new HomeClickListener(7, packageName, activity));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 0 builds a section header from a layout whose root is a single TextView.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.list_section_header, parent, false);
            // If inflation returns no view, the name rootView is logged and no holder is returned.
            if (view != null) {
                TextView textView = (TextView) view;
                // The same TextView is passed as both the primary view, which becomes the holder's
                // item view, and the secondary view, which receives header titles.
                return new SectionViewHolder(new MultiAdapter(9, textView, textView));
            }
            ErrorLogger.log("rootView");
            return null;
        }
        RootCompatItemBinding binding = RootCompatItemBinding.inflate(inflater, parent);
        return new AppViewHolder(binding);
    }
}
