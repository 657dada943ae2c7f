package af.shizuku.manager.management;

import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.HashSet;

public final class AppListAdapter extends yi.b_2 {

    public boolean showHidden = false;
    public final HashSet selectedPackages = new HashSet<>();

    public AppListAdapter() {
        // One holder factory is registered per row class: toggle-all rows, packages, and plain
        // objects for the remaining rows.
        super(new ArrayList<>());
        ((yi.e_2) e).c(ToggleAllItem.class, ToggleAllViewHolder.FACTORY);
        ((yi.e_2) e).c(PackageInfo.class, AppItemHolder.ITEM_COMPARATOR);
        ((yi.e_2) e).c(Object.class, SectionViewHolder.FACTORY);
    }

    @Override
    public final yi.f_2 n() {
        return new yi.e_2();
    }

    public final void setShowHidden(boolean showHidden) {
        this.showHidden = showHidden;
        // Turning hidden mode off empties the selection. Turning it on keeps any existing
        // selection.
        if (!showHidden) {
            selectedPackages.clear();
        }
        d();
    }
}
