/*
 * Base view holder whose adapter and item fields ItemAdapter sets before calling onBind or
 * onPayloadBind, and clears after onUnbind when the view is recycled. All three hooks do nothing
 * unless a subclass overrides them.
 */
package ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder
        extends RecyclerView.ViewHolder
{
    public ItemAdapter adapter;
    public Object item;

    public ItemViewHolder(View itemView)
    {
        super(itemView);
    }

    public void onBind()
    {

    }

    public void onUnbind()
    {

    }

    /**
     * Called instead of onBind when the adapter receives a non-empty payload list.
     */
    public void onPayloadBind()
    {
    }
}
