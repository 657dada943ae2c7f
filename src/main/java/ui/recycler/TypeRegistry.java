/*
 * TypeFactory that chooses a creator by the item's class. Registration order sets each class's
 * index, which is used as the view type, and a lookup returns the first registered class the item
 * is an instance of.
 */
package ui.recycler;

import java.util.ArrayList;

public final class TypeRegistry
        implements TypeFactory
{
    public final ArrayList<Class> types = new ArrayList<>();
    public final ArrayList<ViewHolderCreator> creators = new ArrayList<>();

    public final void register(Class cls, ViewHolderCreator creator)
    {
        // Registering a class again replaces its creator but keeps its index, so view types
        // already handed out stay valid.
        int idx = types.indexOf(cls);
        if (idx != -1)
        {
            creators.set(idx, creator);
        } else
        {
            types.add(cls);
            creators.add(creator);
        }
    }

    @Override
    public final ViewHolderCreator creatorAt(int viewType)
    {
        return creators.get(viewType);
    }

    @Override
    public final int typeIndex(ItemAdapter adapter, int position)
    {
        Object item = adapter.items.get(position);

        // The first match wins, so a subclass must be registered before its superclass; if Object
        // were registered first, every item would map to index 0.
        for (int i = 0; i < types.size(); i++)
        {
            if (types.get(i)
                     .isAssignableFrom(item.getClass()))
            {
                return i;
            }
        }
        // No match yields -1, which ItemAdapter.getItemViewType turns into IllegalStateException.
        return -1;
    }
}
