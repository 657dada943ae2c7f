/*
 * Adapter for the app management list that maps each row class to a holder factory. It also tracks
 * whether hidden apps show and which packages are selected. Turning hidden mode off clears the
 * selection and rebinds every row.
 */
package af.shizuku.manager.management;

import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.HashSet;

public final class AppListAdapter extends ui.recycler.ItemAdapter {

    public boolean showHidden = false;
    public final HashSet selectedPackages = new HashSet<>();

    public AppListAdapter() {
        super(new ArrayList<>());
        ((ui.recycler.TypeRegistry) typeFactory).register(ToggleAllItem.class, ToggleAllViewHolder.FACTORY);
        ((ui.recycler.TypeRegistry) typeFactory).register(PackageInfo.class, AppItemHolder.ITEM_COMPARATOR);
        ((ui.recycler.TypeRegistry) typeFactory).register(Object.class, SectionViewHolder.FACTORY);
    }

    @Override
    public final ui.recycler.TypeFactory createTypeFactory() {
        // The constructor casts typeFactory to TypeRegistry in order to register its row types.
        return new ui.recycler.TypeRegistry();
    }

    public final void setShowHidden(boolean showHidden) {
        this.showHidden = showHidden;
        if (!showHidden) {
            selectedPackages.clear();
        }
        notifyDataSetChanged();
    }
}
