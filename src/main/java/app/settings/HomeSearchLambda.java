/*
 * Function2 with two roles chosen by kind. Kind 0 is the search bar content from
 * renderSearchScreen: it passes a SearchFieldContent, a SettingsCallback and a ToggleActionContent
 * to SearchBarComponents.search, all built around one expanded state and one query state. Kind 1
 * is renderSearchScreen's restart block and calls it again with the stored arguments.
 */
package app.settings;

import core.Unit;

import focus.QueryRef;

import functions.Function1;
import functions.Function2;
import functions.UnitAction;

import java.util.List;

import lambdas.ComposableLambdas;

import material.SearchBarComponents;

import runtime.Composer;
import runtime.Snapshot;
import runtime.StateProvider;

public final class HomeSearchLambda implements Function2 {
    public final int kind;
    /**
     * Field meanings change with kind. In kind 0, state is the QueryRef, visible the expanded
     * state and onChange the query state. In kind 1, state is the item list, visible the
     * query-change callback and onChange the reload action.
     */
    public final Object state;
    /**
     * Kind 0 receives onQueryChange here; kind 1 receives onItemSelect.
     */
    public final Function1 onClick;
    /**
     * In both kinds this holds the hint text passed by renderSearchScreen, not the typed query.
     */
    public final String query;
    public final Object visible;
    public final Object onChange;
    public final UnitAction onAction;

    public HomeSearchLambda(QueryRef state, Function1 onClick, String query, StateProvider visible, StateProvider onChange, UnitAction onAction) {
        this.kind = 0;
        this.state = state;
        this.onClick = onClick;
        this.query = query;
        this.visible = visible;
        this.onChange = onChange;
        this.onAction = onAction;
    }

    public HomeSearchLambda(String query, UnitAction onAction, Function1 onClick, List items, Function1 onChange, UnitAction onItemClick, int i1) {
        this.kind = 1;
        this.query = query;
        this.onAction = onAction;
        this.onClick = onClick;
        this.state = items;
        this.visible = onChange;
        this.onChange = onItemClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                QueryRef state = (QueryRef) this.state;
                StateProvider visible = (StateProvider) this.visible;
                StateProvider onChange = (StateProvider) this.onChange;
                Composer composer = (Composer) p0;
                int i = (Integer) p1;
                // Example: i = 2 with bit 0 clear gives (2 & 3) == 2, so the search bar may be
                // skipped; other low bits make it run.
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    Function1 onClick = this.onClick;
                    SearchBarComponents.search(
                            ComposableLambdas.composable(1293035857, new SearchFieldContent(state, onClick, query, visible, onChange), composer),
                            null,
                            ComposableLambdas.composable(-431806381, new SettingsCallback(onClick, onAction, visible, onChange, 0), composer),
                            ComposableLambdas.composable(410128252, new ToggleActionContent(onClick, visible, onChange), composer),
                            null, null,
                            composer, 3462, 114
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                List items = (List) this.state;
                Function1 onChange = (Function1) this.visible;
                UnitAction onItemClick = (UnitAction) this.onChange;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // The boxed int is only cast. The flags for the call come from
                // Snapshot.compositeKeyHash(1).
                int z = Snapshot.compositeKeyHash(1);
                HomeContent.renderSearchScreen(query, onAction, onClick, items, onChange, onItemClick, composer, z);
                return Unit.INSTANCE;
            }
        }
    }
}
