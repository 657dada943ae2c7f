/*
 * Contract ItemAdapter depends on: typeIndex maps a position to a view type, and creatorAt must
 * accept that same number.
 */
package ui.recycler;

public interface TypeFactory
{
    ViewHolderCreator creatorAt(int type);

    int typeIndex(ItemAdapter items, int position);
}
