/*
 * Concrete view holder that adds nothing beyond BaseViewHolder's root view.
 */
package ui;

import android.view.View;

public final class ViewHolder extends BaseViewHolder {

    public ViewHolder(View viewRoot) {
        super(viewRoot);
    }
}
