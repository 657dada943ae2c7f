/*
 * Holder for a card whose switch shows whether every package row in the adapter has been granted.
 * Binding, payload binding and taps each copy the adapter's PackageInfo rows and start a
 * GrantCheckJob on the IO dispatcher. Each start cancels the previous job held in loadJob, so only
 * the latest check can finish, and unbinding cancels it too. A tap also disables the switch until
 * UpdateSwitchJob's first branch enables it again. areAllGranted is the per-package check over
 * such a list.
 */
package af.shizuku.manager.management;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.RemoteException;
import android.view.View;

import app.shizuku.api.ShizukuPermissions;

import app.shizuku.support.UserPermissions;
import app.ui.bridge.ToggleAllBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.ArrayList;

import timber.log.Timber;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlin.coroutines.EmptyCoroutineContext;

public final class ToggleAllViewHolder extends ui.recycler.ItemViewHolder implements View.OnClickListener {
    public static final af.shizuku.manager.home.HolderCreator FACTORY = new af.shizuku.manager.home.HolderCreator(10);
    /**
     * The last started check, or null before the first bind; it is replaced on each tap or
     * refresh.
     */
    public Job loadJob;
    public final ToggleAllBinding binding;

    public ToggleAllViewHolder(ToggleAllBinding binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
        View root = (MaterialCardView) binding.root;
        // Android drops touches delivered while another window covers this view, so taps made
        // under an overlay do not reach the toggle.
        root.setFilterTouchesWhenObscured(true);
        root.setOnClickListener(this);
    }

    // True only when at least one package is listed and every one of them is granted
    public static final boolean areAllGranted(ToggleAllViewHolder holder, ArrayList packages) {
        // An empty list always gives false, so the switch shows unchecked.
        if (packages.size() > 0) {
            int size = packages.size();
            int i = 0;
            while (i < size) {
                Object item = packages.get(i);
                i++;
                PackageInfo info = (PackageInfo) item;
                ApplicationInfo applicationInfo = info.applicationInfo;
                if (applicationInfo == null) {
                    return false;
                }
                String packageName;
                int uid;
                try {
                    packageName = info.packageName;
                    uid = applicationInfo.uid;
                } catch (Exception e) {
                    Timber.tag("ToggleAllViewHolder");
                    Timber.w(e, "Failed to check grant status for " + info.packageName);
                    return false;
                }
                try {
                    // A dead binder ends the check as false instead of letting the service call
                    // below throw.
                    if (!ShizukuPermissions.pingBinder()) {
                        return false;
                    }
                    if (ShizukuPermissions.useLegacyCheck) {
                        // uid / 100000 gives the Android user id, e.g. uid 1010123 maps to user
                        // 10, and a result of 0 counts as granted.
                        if (UserPermissions.checkPermission(uid / 100000, packageName) == 0) {
                            continue;
                        }
                        return false;
                    }
                    int flags;
                    try {
                        // The package counts as granted only when bit value 2 is set in the
                        // returned flags.
                        flags = ShizukuPermissions.requireService().getFlagsForUid(uid, 6);
                    } catch (RemoteException e) {
                        // The outer Throwable handler catches the wrapped exception, so a remote
                        // failure also yields false.
                        throw new RuntimeException(e);
                    }
                    if ((flags & 2) == 2) {
                        continue;
                    }
                    return false;
                } catch (Throwable e) {
                    return false;
                }
            }
            // Reached only if no package returned false, so a single ungranted package makes the
            // whole result false.
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(View view) {
        // The rows are copied on the main thread before launch, so the background check works on a
        // fixed list even while adapter rows change.
        ArrayList<PackageInfo> packages = collectPackages();
        ((MaterialSwitch) binding.toggleSwitch).setEnabled(false);
        Job prevJob = loadJob;
        if (prevJob != null) {
            // Cancels rather than waits, so a quick second tap replaces the earlier check.
            prevJob.cancel((java.util.concurrent.CancellationException) null);
        }
        loadJob = BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new GrantCheckJob(this, packages, 0));
    }

    @Override
    public final void onBind() {
        refreshState();
    }

    @Override
    public final void onPayloadBind() {
        refreshState();
    }

    @Override
    public final void onUnbind() {
        // Stops a pending check from landing on a holder that has been unbound and may later be
        // rebound to another row.
        Job prevJob = loadJob;
        if (prevJob != null) {
            prevJob.cancel((java.util.concurrent.CancellationException) null);
        }
    }

    public final void refreshState() {
        Job prevJob = loadJob;
        if (prevJob != null) {
            prevJob.cancel((java.util.concurrent.CancellationException) null);
        }
        ArrayList<PackageInfo> packages = collectPackages();
        loadJob = BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new GrantCheckJob(this, packages, 1));
    }

    /**
     * Keeps only PackageInfo rows, dropping rows of any other class, and returns a new list on
     * each call.
     */
    public final ArrayList<PackageInfo> collectPackages() {
        ArrayList allItems = adapter.items;
        ArrayList<PackageInfo> packages = new ArrayList<>();
        for (Object item : allItems) {
            if (item instanceof PackageInfo) {
                packages.add((PackageInfo) item);
            }
        }
        return packages;
    }
}
