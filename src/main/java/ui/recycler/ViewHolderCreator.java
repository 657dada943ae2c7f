/*
 * Single-method factory that ItemAdapter calls to build a holder for a view type.
 */
package ui.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface ViewHolderCreator
{
    ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent);
}
