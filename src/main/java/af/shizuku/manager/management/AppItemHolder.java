/*
 * Binds one installed package (a PackageInfo item) to a row of the app list and handles taps on
 * it. While the adapter's selection mode (showHidden) is on, taps and long presses toggle the
 * package in the adapter's selectedPackages set. Otherwise they start coroutines on the IO
 * dispatcher that change permissions or build a context menu. onBind fills the title, summary,
 * badges and enabled state, then starts background jobs for the user badge, permission status and
 * icon, while onPayloadBind restarts only the status job. Each bind bumps loadToken so late
 * results from earlier binds can be ignored.
 */
package af.shizuku.manager.management;

import af.shizuku.manager.R;

import af.shizuku.manager.home.ItemComparator;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BaseBundle;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.shizuku.support.AppIconCache;

import app.context.AppEnhancement;
import app.context.AppMetadata;
import app.context.SettingsRoute;

import config.AdbHint;
import dhizuku.AppPreferences;

import app.binding.AppListItemBinding;

import loaders.StatusLoader;

import app.ui.bridge.CrashReportUtils;
import app.util.MiscUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlin.coroutines.EmptyCoroutineContext;

public final class AppItemHolder extends ui.recycler.ItemViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public static final ItemComparator ITEM_COMPARATOR = new ItemComparator(8);
    public final AppListItemBinding binding;
    /**
     * Handles to this row's background jobs: statusJob and userJob are cancelled before they are
     * relaunched, and onUnbind cancels all three.
     */
    public Job iconJob;
    public Job statusJob;
    /**
     * Incremented by every onBind() and onPayloadBind(); jobs get the value at launch and apply
     * results only while it still matches.
     */
    public int loadToken;
    public Job userJob;

    public AppItemHolder(AppListItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
        
        // Drops touches while another window covers the row, so a tap cannot reach it through an
        // overlay.
        binding.rootView.setFilterTouchesWhenObscured(true);
        binding.rootView.setOnClickListener(this);
        binding.rootView.setOnLongClickListener(this);
        
        // The summary text gets its own listener, so a tap on it is consumed there and does not
        // reach the row's onClick.
        binding.summary.setOnClickListener(new DialogActionClickListener(0, this));
    }

    /**
     * Builds the ADB limitation dialog by inserting the AdbHint text into the message resource and
     * converting the result to a Spanned.
     */
    public static void showAdbLimitedDialog(AppItemHolder holder, Context context) {
        MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(context);

        alertBuilder.setTitle(R.string.app_management_dialog_adb_is_limited_title);

        String preBuilt = context.getString(R.string.app_management_dialog_adb_is_limited_message, AdbHint.INSTANCE.getText());
        
        Spanned spanned = MiscUtils.toSpanned(512, preBuilt);
        alertBuilder.setMessage(spanned);

        alertBuilder.setPositiveButton(android.R.string.ok, null);

        Dialog alertDialog = alertBuilder.create();
        alertDialog.setOnShowListener(new DialogShowListener(0));

        // Any exception thrown by show() is caught and dropped, so the caller carries on without a
        // dialog.
        try {
            alertDialog.show();
        } catch (Throwable unused) {
        }
    }

    /**
     * Starts the intent, with a custom enter/exit animation pair only when the context is an
     * Activity.
     */
    public static void startActivityWithFade(Context context, Intent intent) {
        Activity activityFinder = null;

        if (context instanceof Activity) {
            activityFinder = (Activity) context;
        }

        if (activityFinder != null) {
            // The two ints are passed as the enter and exit animation resource ids of
            // makeCustomAnimation, and the bundle goes along with the start.
            ActivityOptions makeCustomAnimation = ActivityOptions.makeCustomAnimation(activityFinder, 17432576, 17432577);
            activityFinder.startActivity(intent, makeCustomAnimation.toBundle());
        } else {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context, and throws without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public final void onClick(View view) {
        // In selection mode a tap only toggles this package in selectedPackages, and
        // notifyDataSetChanged then rebinds every row so each checkbox matches the set.
        AppListAdapter adapter = (AppListAdapter) this.adapter;
        if (adapter.showHidden) {
            PackageInfo packageInfo = (PackageInfo) this.item;
            String packageName = packageInfo.packageName;
            HashSet set = adapter.selectedPackages;
            if (set.contains(packageName)) {
                set.remove(packageName);
            } else {
                set.add(packageName);
            }
            adapter.notifyDataSetChanged();
            return;
        }
        Context context = view.getContext();
        ApplicationInfo applicationInfo = ((PackageInfo) this.item).applicationInfo;
        // Packages without ApplicationInfo are ignored, because the label and the permission job
        // need it.
        if (applicationInfo == null) {
            return;
        }
        String packageName = ((PackageInfo) this.item).packageName;
        String appLabel = AppIconCache.getAppLabel(context, applicationInfo);
        // Both log texts and the label are resolved here, before the job starts, and handed to
        // PermissionGrantAction.
        String revokeMessage = context.getString(R.string.app_management_log_permission_toggle, context.getString(R.string.app_management_context_revoke));
        String grantMessage = context.getString(R.string.app_management_log_permission_toggle, context.getString(R.string.app_management_context_grant));

        // The job runs in a new scope on the IO dispatcher and is not stored, so onUnbind does not
        // cancel it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionGrantAction(packageName, applicationInfo, appLabel, revokeMessage, grantMessage, this, context));
    }

    @Override
    public final boolean onLongClick(View view) {
        AppListAdapter adapter = (AppListAdapter) this.adapter;
        // Outside selection mode a long press turns selection mode on and toggles this row in one
        // step, e.g. long-pressing package a.b with an empty set leaves selectedPackages = {a.b}.
        if (!adapter.showHidden) {
            adapter.setShowHidden(true);
            PackageInfo packageInfo = (PackageInfo) this.item;
            String packageName = packageInfo.packageName;
            HashSet set = adapter.selectedPackages;
            if (set.contains(packageName)) {
                set.remove(packageName);
            } else {
                set.add(packageName);
            }
            adapter.notifyDataSetChanged();
            return true;
        }
        // Once selection mode is already on, a long press instead builds this package's context
        // menu in an unstored IO job.
        Context context = view.getContext();
        ApplicationInfo applicationInfo = ((PackageInfo) this.item).applicationInfo;
        if (applicationInfo == null) {
            return true;
        }
        String packageName = ((PackageInfo) this.item).packageName;

        int uid = applicationInfo != null ? applicationInfo.uid : 0;
        String appLabel = AppIconCache.getAppLabel(context, applicationInfo);
        
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppContextMenuBuilder(this, context, packageName, uid, appLabel, applicationInfo));
        return true;
    }

    @Override
    public final void onBind() {
        ApplicationInfo applicationInfo = ((PackageInfo) this.item).applicationInfo;
        if (applicationInfo == null) {
            return;
        }
        View view = this.itemView;
        Context context = view.getContext();
        PackageInfo packageInfo = (PackageInfo) this.item;
        String packageName = packageInfo.packageName;

        // The new token is taken before any job launches, so BadgeLoader and
        // PackagePermissionCheck carry this bind's value, e.g. moving from 4 to 5 makes results
        // tagged 4 stale.
        int token = this.loadToken + 1;
        this.loadToken = token;

        // Android packs the user id into the uid in blocks of 100000, so uid 1010123 gives user
        // 10.
        int userId = applicationInfo.uid / 100000;
        String appLabel = AppIconCache.getAppLabel(context, applicationInfo);
        
        Job userJob = this.userJob;
        
        if (userJob != null) {
            // The previous user-badge job is cancelled whether or not a new one is started.
            userJob.cancel((java.util.concurrent.CancellationException) null);
        }

        // Only apps of a user other than this process's user get a BadgeLoader job, and the plain
        // label is set first in both branches.
        if (userId != MiscUtils.getUserIdFromUid()) {
            this.binding.title.setText(appLabel);

            this.userJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BadgeLoader(userId, token, this, appLabel));
        } else {
            this.binding.title.setText(appLabel);
        }

        AppListAdapter adapter = (AppListAdapter) this.adapter;
        // Selection mode shows a checkbox checked from selectedPackages and hides the switch, and
        // starts no status job in that branch.
        if (adapter.showHidden) {
            this.binding.checkbox.setVisibility(View.VISIBLE);
            
            HashSet set = adapter.selectedPackages;
            this.binding.checkbox.setCheckedState(set.contains(packageName) ? 1 : 0);
            
            this.binding.switchWidget.setVisibility(View.GONE);
        } else {
            View checkBox2 = this.binding.checkbox;
            View switchCompat = this.binding.switchWidget;
            checkBox2.setVisibility(View.GONE);
            switchCompat.setVisibility(View.VISIBLE);
            // The switch is shown disabled here; among the shown code, only CheckedStateUpdater
            // enables it again, when its int equals loadToken and keepDisabled is false.
            switchCompat.setEnabled(false);

            Job statusJob = this.statusJob;
            if (statusJob != null) {
                statusJob.cancel((java.util.concurrent.CancellationException) null);
            }

            this.statusJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PackagePermissionCheck(packageName, applicationInfo, packageInfo, token, this));
        }

        TextView textView = this.binding.summary;
        TextView textView2 = this.binding.appContext;
        
        textView.setText(applicationInfo.packageName);

        SettingsRoute route = SettingsRoute.INSTANCE;
        // find returns metadata for known packages or null, and null hides the context line and
        // clears its click listener, which recycled rows need.
        AppMetadata metadata = SettingsRoute.find(packageName);

        if (metadata != null) {
            textView2.setVisibility(View.VISIBLE);

            List list = metadata.potentialEnhancements;
            boolean isEnhanced = false;

            // The badge counts as enhanced as soon as any one potential enhancement is applied per
            // AppPreferences, and an empty list leaves it at upgrade.
            if (!list.isEmpty()) {
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    AppEnhancement enhancement = (AppEnhancement) it.next();
                    if (AppPreferences.isEnhancementApplied(packageName, enhancement.key)) {
                        isEnhanced = true;
                        break;
                    }
                }
            }

            String stringFormatted = context.getString(isEnhanced ? R.string.app_management_badge_enhanced : R.string.app_management_badge_upgrade);

            int themeAttr = isEnhanced ? com.google.android.material.R.attr.colorTertiary : com.google.android.material.R.attr.colorSecondary;
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(themeAttr, outValue, true);
            // Masking with 0xFFFFFF drops the alpha byte so the resolved colour fits #RRGGBB, e.g.
            // 0xFF6750A4 becomes #6750A4, which is then placed into the badge format string.
            String colorString = String.format("#%06X", outValue.data & 16777215);

            String versionFormatted = context.getString(R.string.app_management_badge_format, colorString, stringFormatted, metadata.description);
            Spanned spanned = MiscUtils.toSpanned(0, versionFormatted);
            textView2.setText(spanned);

            textView2.setOnClickListener(new ManagementClickListener(this, context, metadata, 0));
        } else {
            textView2.setVisibility(View.GONE);
            textView2.setOnClickListener(null);
        }

        View requiresRoot = this.binding.requiresRoot;
        BaseBundle metaData = applicationInfo.metaData;
        // 0 is View.VISIBLE and 8 is View.GONE, so the root badge shows only when the meta-data
        // holds the V3_REQUIRES_ROOT flag as true.
        int rootVisibility = metaData != null && metaData.getBoolean("af.shizuku.client.V3_REQUIRES_ROOT") ? 0 : 8;
        requiresRoot.setVisibility(rootVisibility);

        ApplicationInfo packageAppInfo = packageInfo.applicationInfo;
        boolean requiresPlus = false;
        
        if (packageAppInfo != null) {
            BaseBundle plusMeta = packageAppInfo.metaData;
            if (plusMeta != null) {
                requiresPlus = plusMeta.getBoolean("af.shizuku.plus.API");
            }
        }

        boolean hasPlus = AppPreferences.isPlusAvailable();
        // A package that declares the plus API while plus is unavailable is greyed out: its badge
        // shows, the row is disabled and drawn at half alpha. Otherwise all three are reset, which
        // recycled rows need.
        boolean disabled = requiresPlus && !hasPlus;

        int plusVisibility = disabled ? 0 : 8;
        this.binding.requiresPlus.setVisibility(plusVisibility);
        
        view.setEnabled(!disabled);
        view.setAlpha(disabled ? 0.5f : 1.0f);

        // The icon is loaded for the user derived from the uid, and the returned job is kept so
        // onUnbind can cancel it.
        this.iconJob = AppIconCache.loadIconInto(context, applicationInfo, applicationInfo.uid / 100000, this.binding.icon);
    }

    @Override
    public final void onPayloadBind() {
        ApplicationInfo applicationInfo = ((PackageInfo) this.item).applicationInfo;
        if (applicationInfo == null) {
            return;
        }
        String packageName = ((PackageInfo) this.item).packageName;
        Job pendingIcon = this.statusJob;
        
        if (pendingIcon != null) {
            pendingIcon.cancel((java.util.concurrent.CancellationException) null);
        }

        // Bumping the token also makes results carrying the earlier value stale, including those
        // of a still-running userJob.
        int token = this.loadToken + 1;
        this.loadToken = token;
        
        this.statusJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatusLoader(packageName, applicationInfo, token, this));
    }

    @Override
    public final void onUnbind() {
        Job pendingIcon = this.iconJob;
        if (pendingIcon != null) {
            pendingIcon.cancel((java.util.concurrent.CancellationException) null);
        }
        Job pendingIcon2 = this.statusJob;
        if (pendingIcon2 != null) {
            pendingIcon2.cancel((java.util.concurrent.CancellationException) null);
        }
        Job pendingIcon3 = this.userJob;
        if (pendingIcon3 != null) {
            pendingIcon3.cancel((java.util.concurrent.CancellationException) null);
        }
    }
}
