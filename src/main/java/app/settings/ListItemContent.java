/*
 * Row content for a lazy list of SettingItems. For each index it looks up the item, remembers a
 * ClearQueryAction bound to it and draws it with HomeContent.renderItem. Because the action holds
 * the expanded and query states, choosing a row also collapses and clears the search.
 */
package app.settings;

import app.dispatch2.SettingItem;

import core.Unit;

import functions.Function1;
import functions.Function4;
import functions.UnitAction;

import java.util.List;

import lazy.ItemScope;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.StateProvider;

public final class ListItemContent implements Function4 {
    public final List items;
    public final Function1 onQueryChange;
    public final Function1 onSelect;
    public final StateProvider expanded;
    public final StateProvider query;

    public ListItemContent(List items, Function1 onQueryChange, Function1 onSelect, StateProvider expanded, StateProvider query) {
        this.items = items;
        this.onQueryChange = onQueryChange;
        this.onSelect = onSelect;
        this.expanded = expanded;
        this.query = query;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        ItemScope itemScope = (ItemScope) p0;
        int index = ((Number) p1).intValue();
        Composer composer = (Composer) p2;
        int changedFlags = ((Number) p3).intValue();
        int flags;
        // Change bits supplied by the caller take priority. Only when the caller left a
        // parameter's bits at zero is the composer asked, adding 4/2 for the scope or 32/16 for
        // the index.
        if ((changedFlags & 6) == 0) {
            flags = (composer.changed(itemScope) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }

        if ((changedFlags & 0x30) == 0) {
            flags |= composer.changedInt(index) ? 32 : 16;
        }

        // Example: unchanged scope (2), unchanged index (16) and 128 from the caller give 146,
        // which matches the masked value, so the row may be skipped.
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            SettingItem item = (SettingItem) this.items.get(index);
            composer.startReplaceGroup(-1375763263);
            // The action is rebuilt when either callback or the item changes, so a row whose item
            // changes gets a new ClearQueryAction.
            boolean changed = composer.changed(this.onQueryChange) | composer.changed(this.onSelect) | composer.changed(item);
            Object action = composer.rememberedValue();
            if (changed || action == ComposerEmpty.EMPTY) {
                ClearQueryAction clearAction = new ClearQueryAction(this.onQueryChange, this.onSelect, item, this.expanded, this.query);
                composer.updateRememberedValue(clearAction);
                action = clearAction;
            }
            HomeContent.renderItem(item, (UnitAction) action, composer, 0);
            composer.endReplaceGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
