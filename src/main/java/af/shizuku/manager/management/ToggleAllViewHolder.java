package af.shizuku.manager.management;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.RemoteException;
import android.view.View;

import app.shizuku.support.UserPermissions;
import app.ui.bridge.ToggleAllBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.ArrayList;

import timber.log.Timber;

import wc.g1_2;
import wc.m1_2;

/**
 * Card row whose switch shows whether every listed package is granted. A tap starts a check in a
 * new coroutine.
 */
public final class ToggleAllViewHolder extends yi.d_2 implements View.OnClickListener {
    public static final af.shizuku.manager.home.HolderCreator FACTORY = new af.shizuku.manager.home.HolderCreator(10);
    public m1_2 loadJob;
    public final ToggleAllBinding binding;

    public ToggleAllViewHolder(ToggleAllBinding binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
        View root = (MaterialCardView) binding.root;
        // Touches are dropped while another window covers the card, so the toggle cannot be tapped
        // through an overlay.
        root.setFilterTouchesWhenObscured(true);
        root.setOnClickListener(this);
    }

    // True only when more than one package is listed and every one of them is granted
    public static final boolean areAllGranted(ToggleAllViewHolder holder, ArrayList packages) {
        // A list of zero or one package always gives false, so the switch shows unchecked.
        if (packages.size() > 1) {
            int size = packages.size();
            int i = 0;
            while (i < size) {
                Object item = packages.get(i);
                i++;
                PackageInfo info = (PackageInfo) item;
                ApplicationInfo applicationInfo = info.applicationInfo;
                // A package without application info counts as not granted.
                if (applicationInfo == null) {
                    return false;
                }
                String packageName;
                int uid;
                try {
                    packageName = info.packageName;
                    uid = applicationInfo.uid;
                } catch (Exception e) {
                    hj.b_2 tree = Timber.a;
                    tree.o("ToggleAllViewHolder");
                    tree.a(e, f8.y_2.i("Failed to check grant status for ", info.packageName));
                    return false;
                }
                try {
                    if (!bj.i_2.i()) {
                        return false;
                    }
                    if (bj.i_2.i) {
                        // Android gives each user a block of 100000 uids, so uid 1010123 belongs
                        // to user 10. A result of 0 lets the loop go on.
                        if (UserPermissions.checkPermission(uid / 100000, packageName) == 0) {
                            continue;
                        }
                        return false;
                    }
                    int flags;
                    try {
                        flags = bj.i_2.j().l(uid, 6);
                    } catch (RemoteException e) {
                        // This is caught by the Throwable handler below, so a remote failure also
                        // yields false.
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
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(View view) {
        // The switch stays disabled until the check finishes. The older job is cancelled so only
        // the newest result is applied.
        ArrayList<PackageInfo> packages = collectPackages();
        ((MaterialSwitch) binding.toggleSwitch).setEnabled(false);
        g1_2 prevJob = loadJob;
        if (prevJob != null) {
            prevJob.g(null);
        }
        loadJob = wc.v_2.v(
                wc.v_2.b(dd.c.e),
                null, 0,
                new GrantCheckJob(this, packages, null, 0), 3);
    }

    @Override
    public final void s() {
        refreshState();
    }

    @Override
    public final void t() {
        refreshState();
    }

    @Override
    public final void u() {
        // Cancels a pending check without starting another.
        g1_2 prevJob = loadJob;
        if (prevJob != null) {
            prevJob.g(null);
        }
    }

    /**
     * Cancels the previous check before starting a new one, so loadJob tracks at most one check.
     */
    public final void refreshState() {
        g1_2 prevJob = loadJob;
        if (prevJob != null) {
            prevJob.g(null);
        }
        ArrayList<PackageInfo> packages = collectPackages();
        loadJob = wc.v_2.v(
                wc.v_2.b(dd.c.e),
                null, 0,
                new GrantCheckJob(this, packages, null, 1), 3);
    }

    /**
     * Copies only the PackageInfo rows, skipping section and toggle rows. Later list changes do
     * not reach a check that is already running.
     */
    public final ArrayList<PackageInfo> collectPackages() {
        ArrayList allItems = y.d;
        ArrayList<PackageInfo> packages = new ArrayList<>();
        for (Object item : allItems) {
            if (item instanceof PackageInfo) {
                packages.add((PackageInfo) item);
            }
        }
        return packages;
    }
}
