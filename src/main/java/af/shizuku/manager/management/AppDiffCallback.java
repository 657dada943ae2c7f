/*
 * Compares two lists of rows for DiffUtil in one of two modes chosen by the constructor. Branch 0
 * diffs mixed adapter rows: PackageInfo rows match by package name, any other rows match by class,
 * and matched rows count as unchanged. Branch 1 diffs d0.n_2 items, using their b field for
 * identity and their d field for content. In that mode the field named newList is read as the
 * DiffUtil old list and oldList as the new one, and the size methods follow the same swap.
 */
package af.shizuku.manager.management;

import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

public final class AppDiffCallback extends DiffUtil.Callback {

    /**
     * 0 for the constructor taking (old, new); 1 for the one that takes the lists in the reverse
     * slot order.
     */
    public final int branch;
    public final ArrayList oldList;
    public final List newList;

    public AppDiffCallback(ArrayList list, ArrayList newList) {
        super();
        this.branch = 0;
        this.oldList = list;
        this.newList = newList;
    }

    public AppDiffCallback(List list, ArrayList oldList) {
        super();
        this.branch = 1;
        this.newList = list;
        this.oldList = oldList;
    }

    @Override
    public final boolean areContentsTheSame(int leftPosition, int rightPosition) {
        switch (this.branch) {
            case 0:
                return areItemsTheSame(leftPosition, rightPosition);
            default:
                return ((d0.n_2) newList.get(leftPosition)).d == ((d0.n_2) oldList.get(rightPosition)).d;
        }
    }

    @Override
    public final boolean areItemsTheSame(int leftPosition, int rightPosition) {
        switch (this.branch) {
            case 0:
                Object oldItem = oldList.get(leftPosition);
                Object newItem = ((ArrayList) newList).get(rightPosition);

                // Packages match by name, other rows by their type
                if ((oldItem instanceof PackageInfo) && (newItem instanceof PackageInfo)) {
                    return ((PackageInfo) oldItem).packageName.equals(((PackageInfo) newItem).packageName);
                }
                // A non-package row matches any row of the same class, e.g. two ToggleAllItem rows
                // at different positions.
                return oldItem.getClass().equals(newItem.getClass());
            default:
                // leftPosition is the DiffUtil old position, which branch 1 looks up in newList.
                return ((d0.n_2) newList.get(leftPosition)).b.equals(((d0.n_2) oldList.get(rightPosition)).b);
        }
    }

    @Override
    public final int getNewListSize() {
        switch (this.branch) {
            case 0:
                return ((ArrayList) newList).size();
            default:
                return oldList.size();
        }
    }

    @Override
    public final int getOldListSize() {
        switch (this.branch) {
            case 0:
                return oldList.size();
            default:
                return newList.size();
        }
    }
}
