/*
 * Abstract view holder base that only hands its root view to ItemViewHolder.
 */
package ui;

import android.view.View;

import ui.recycler.ItemViewHolder;

public abstract class BaseViewHolder extends ItemViewHolder {

    public BaseViewHolder(View viewRoot) {
        super(viewRoot);
    }
}
