/*
 * Plain list holder for section rows, with a shared HolderCreator FACTORY that the adapter
 * registers for rows of class Object.
 */
package af.shizuku.manager.management;

import android.view.View;

public final class SectionViewHolder extends ui.recycler.ItemViewHolder {
    public static final af.shizuku.manager.home.HolderCreator FACTORY = new af.shizuku.manager.home.HolderCreator(9);

    public SectionViewHolder(View itemView) {
        super(itemView);
    }
}
