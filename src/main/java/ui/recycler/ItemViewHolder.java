package ui.recycler;

import android.view.View;

import o7.l1_2;

public abstract class ItemViewHolder
        extends l1_2
{
    /**
     * Set before onBind or onPayloadBind and cleared after onUnbind.
     */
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

    public void onPayloadBind()
    {
    }
}
