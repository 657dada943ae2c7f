package app.settings;

import app.dispatch2.SettingItem;

import core.Unit;

import functions.Function1;
import functions.UnitAction;

import runtime.StateProvider;

/**
 * Runs when a result is picked. It first collapses the search and clears the local query, then
 * tells onQueryChange the text is empty. Only after that does it pass item to onSelect.
 */
public final class ClearQueryAction implements UnitAction {
    public final Function1 onQueryChange;
    public final Function1 onSelect;
    public final SettingItem item;
    public final StateProvider expanded;
    public final StateProvider query;

    public ClearQueryAction(Function1 onQueryChange, Function1 onSelect, SettingItem item, StateProvider expanded, StateProvider query) {
        this.onQueryChange = onQueryChange;
        this.onSelect = onSelect;
        this.item = item;
        this.expanded = expanded;
        this.query = query;
    }

    @Override
    public final Object invoke() {
        this.expanded.setValue(Boolean.FALSE);
        this.query.setValue("");
        this.onQueryChange.invoke("");
        this.onSelect.invoke(this.item);
        return Unit.INSTANCE;
    }
}
