/*
 * RecyclerView adapter over a list of arbitrary items. A subclass supplies a TypeFactory that
 * turns each position into a view type index and that index back into a ViewHolderCreator. Binding
 * sets the holder's adapter and item and then calls its onBind or onPayloadBind hook; recycling
 * calls onUnbind and then clears both fields.
 */
package ui.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public final ArrayList<?> items;
    public final TypeFactory typeFactory;

    public ItemAdapter(ArrayList<?> items)
    {
        this.items = items;
        // Called from the constructor, so a subclass's createTypeFactory runs before the
        // subclass's own fields are initialised and must not rely on them.
        this.typeFactory = createTypeFactory();
    }

    public abstract TypeFactory createTypeFactory();

    @Override
    public final int getItemCount()
    {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position)
    {
        // The item is read only to name its class in the error message below.
        Object item = items.get(position);

        int creatorIndex = typeFactory.typeIndex(this, position);
        // A negative index means no creator matched, as TypeRegistry reports with -1; failing here
        // stops an invalid view type reaching onCreateViewHolder.
        if (creatorIndex < 0)
        {
            throw new IllegalStateException("Can't find Creator for "
                    + item.getClass()
                    + ", position: " + position);
        }

        return creatorIndex;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type)
    {
        Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        // type is the index getItemViewType() returned, so creatorAt must use the same numbering.
        return typeFactory.creatorAt(type).createViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The full-bind overload delegates to bindItem, which subclasses may override.
        ItemViewHolder itemHolder = (ItemViewHolder)holder;
        bindItem(itemHolder, position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads)
    {
        ItemViewHolder itemHolder = (ItemViewHolder)holder;
        // A non-empty payload list triggers a partial rebind through onPayloadBind instead of
        // onBind; the payload objects themselves are not handed to the holder.
        if (!payloads.isEmpty())
        {
            Object item = items.get(position);
            itemHolder.adapter = this;
            itemHolder.item = item;
            itemHolder.onPayloadBind();
            return;
        }
        bindItem(itemHolder, position);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
    {
        ItemViewHolder itemHolder = (ItemViewHolder)holder;
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder)
    {
        ItemViewHolder itemHolder = (ItemViewHolder)holder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder)
    {
        ItemViewHolder itemHolder = (ItemViewHolder)holder;
        // onUnbind runs while item and adapter are still set; clearing them afterwards stops the
        // pooled holder from keeping references to the old item and adapter.
        itemHolder.onUnbind();
        itemHolder.item = null;
        itemHolder.adapter = null;
    }

    /**
     * Holder fields are assigned before onBind so the hook can read them.
     */
    public void bindItem(ItemViewHolder holder, int position)
    {
        final Object item = items.get(position);
        holder.adapter = this;
        holder.item = item;
        holder.onBind();
    }
}
