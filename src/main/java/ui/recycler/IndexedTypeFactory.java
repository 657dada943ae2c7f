/*
 * TypeFactory whose view type for each position is read from typeIds and whose creator is looked
 * up in creators by that type. The caller fills both lists: typeIds needs an entry per adapter
 * position, and each entry must be a valid index into creators.
 */
package ui.recycler;

import java.util.ArrayList;

public final class IndexedTypeFactory
        implements TypeFactory
{
    public final ArrayList<Integer> typeIds = new ArrayList<>();
    public final ArrayList<ViewHolderCreator> creators = new ArrayList<>();

    @Override
    public final ViewHolderCreator creatorAt(int viewType)
    {
        return creators.get(viewType);
    }

    @Override
    public final int typeIndex(ItemAdapter items, int position)
    {
        // The adapter argument is ignored; a position beyond typeIds throws
        // IndexOutOfBoundsException.
        return typeIds.get(position);
    }
}
