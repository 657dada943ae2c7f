package af.shizuku.manager.home;

import com.airbnb.mvrx.ViewModelStateContainerKt;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;
import model.ServiceStatus;
import ui.recycler.ItemAdapter;
import ui.recycler.TypeFactory;
import ui.recycler.TypeRegistry;

/** The home screen's card list, built from the view model's state. */
public final class HomeCardAdapter extends ItemAdapter {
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
        registry.register(ServiceStatus.class, HomeCardHolder.cache);
        return registry;
    }

    /** Rebuilds the cards from the current state; nothing is shown until a status is known. */
    @SuppressWarnings("unchecked")
    public final void updateCards() {
        ServiceStatus status = (ServiceStatus) ViewModelStateContainerKt.withState(viewModel,
                state -> ((HomeState) state).getServiceStatus().invoke());
        ArrayList<Object> cards = (ArrayList<Object>) items;
        cards.clear();
        if (status != null) {
            cards.add(status);
        }
        notifyDataSetChanged();
    }

    public final void refresh() {
        updateCards();
    }
}
