package af.shizuku.manager.home;

import com.airbnb.mvrx.ViewModelStateContainerKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;
import model.ServiceStatus;
import ui.recycler.ItemAdapter;
import ui.recycler.TypeFactory;
import ui.recycler.TypeRegistry;

/**
 * The home screen's card list, built from the view model's state. The server status card
 * (HomeCardHolder, kind 4) joins once it is in the build.
 */
public final class HomeCardAdapter extends ItemAdapter {
    /** The cards in the order updateCards adds them, by their holders' kinds (HolderCreator). */
    public static final List<Integer> DEFAULT_CARD_ORDER = List.of(3);

    public final HomeViewModel viewModel;
    public final CoroutineScope scope;

    public HomeCardAdapter(HomeViewModel viewModel, CoroutineScope scope) {
        super(new ArrayList<>());
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final TypeFactory createTypeFactory() {
        TypeRegistry registry = new TypeRegistry();
        registry.register(Pair.class, AppManagementViewHolder.FACTORY);
        return registry;
    }

    /**
     * Rebuilds the cards from the current state; nothing is shown until a status is known. The app
     * management card's item is the status paired with the granted app count.
     */
    @SuppressWarnings("unchecked")
    public final void updateCards() {
        HomeState state = (HomeState) ViewModelStateContainerKt.withState(viewModel, s -> s);
        ServiceStatus status = state.getServiceStatus().invoke();
        ArrayList<Object> cards = (ArrayList<Object>) items;
        cards.clear();
        if (status != null) {
            cards.add(new Pair<>(status, state.getGrantedAppCount()));
        }
        notifyDataSetChanged();
    }

    public final void refresh() {
        updateCards();
    }

    public final void refreshCards() {
        updateCards();
    }
}
