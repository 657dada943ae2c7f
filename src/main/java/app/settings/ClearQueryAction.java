/*
 * Click action for one search result row: it collapses the search, empties the query state,
 * reports the empty query through onQueryChange, then hands the item to onSelect and returns Unit.
 * ListItemContent remembers one of these for each row.
 */
package app.settings;

import app.dispatch2.SettingItem;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearQueryAction implements Function0 {
    public final Function1 onQueryChange;
    public final Function1 onSelect;
    public final SettingItem item;
    public final MutableState expanded;
    public final MutableState query;

    public ClearQueryAction(Function1 onQueryChange, Function1 onSelect, SettingItem item, MutableState expanded, MutableState query) {
        this.onQueryChange = onQueryChange;
        this.onSelect = onSelect;
        this.item = item;
        this.expanded = expanded;
        this.query = query;
    }

    @Override
    public final Object invoke() {
        // The search is closed and cleared before onSelect runs, so the selection callback already
        // sees an empty query.
        this.expanded.setValue(Boolean.FALSE);
        this.query.setValue("");
        this.onQueryChange.invoke("");
        this.onSelect.invoke(this.item);
        return Unit.INSTANCE;
    }
}
