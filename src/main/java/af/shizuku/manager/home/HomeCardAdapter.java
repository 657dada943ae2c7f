package af.shizuku.manager.home;

import af.shizuku.manager.R;

import android.widget.Toast;

import com.airbnb.mvrx.ViewModelStateContainerKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import androidx.lifecycle.LifecycleCoroutineScope;
import app.binding.HomeItemContainerBinding;
import app.binding.HomeStartBinding;
import app.shizuku.compat.CompatUtils;
import app.shizuku.support.ShizukuStatus;
import dhizuku.AppPreferences;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import model.ServiceStatus;
import ui.recycler.IndexedTypeFactory;
import ui.recycler.ItemAdapter;
import ui.recycler.ItemViewHolder;
import ui.recycler.TypeFactory;
import ui.recycler.ViewHolderCreator;

/**
 * The home screen's card list, built from the view model's state. Each card has an id, which is
 * also its view type and what hidden_home_cards holds: 3 and 4 are the kinds of the app management
 * and status cards' HolderCreator.
 */
public final class HomeCardAdapter extends ItemAdapter {
    public static final int CARD_INCOMPATIBLE = 0;
    public static final int CARD_ROOT = 1;
    public static final int CARD_WIRELESS_ADB = 2;
    public static final int CARD_APP_MANAGEMENT = 3;
    public static final int CARD_STATUS = 4;
    public static final int CARD_COMPANION = 5;
    public static final int CARD_AUTOMATION = 6;

    /** The cards in the order updateCards adds them, by their ids. */
    public static final List<Integer> DEFAULT_CARD_ORDER = List.of(CARD_STATUS, CARD_INCOMPATIBLE, CARD_APP_MANAGEMENT,
            CARD_ROOT, CARD_WIRELESS_ADB, CARD_COMPANION, CARD_AUTOMATION);

    public final HomeViewModel viewModel;
    public final CoroutineScope scope;

    public HomeCardAdapter(HomeViewModel viewModel, CoroutineScope scope) {
        super(new ArrayList<>());
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final TypeFactory createTypeFactory() {
        // Runs before the fields are set: the creators read scope and viewModel when they build.
        IndexedTypeFactory factory = new IndexedTypeFactory();
        ViewHolderCreator startRoot = (inflater, parent) -> {
            HomeItemContainerBinding container = HomeItemContainerBinding.inflate(inflater, parent);
            return new HomeViewHolder(HomeStartBinding.inflate(inflater, container.registry), container, scope, viewModel);
        };
        factory.creators.add((inflater, parent) -> {
            HomeItemContainerBinding container = HomeItemContainerBinding.inflate(inflater, parent);
            return new HomeCardHolder(HomeStartBinding.inflate(inflater, container.registry), container, scope);
        });
        factory.creators.add(startRoot);
        factory.creators.add((inflater, parent) -> new HomeViewHolderFactory((LifecycleCoroutineScope) scope, viewModel, 1).createViewHolder(inflater, parent));
        factory.creators.add(AppManagementViewHolder.FACTORY);
        factory.creators.add(HomeCardHolder.cache);
        factory.creators.add((inflater, parent) -> new HomeViewHolderFactory((LifecycleCoroutineScope) scope, viewModel, 0).createViewHolder(inflater, parent));
        factory.creators.add(startRoot);
        return factory;
    }

    /**
     * Rebuilds the cards from the current state, leaving out the hidden ones; nothing is shown until
     * a status is known. The app management card's item is the status paired with the granted app
     * count.
     */
    @SuppressWarnings("unchecked")
    public final void updateCards() {
        HomeState state = (HomeState) ViewModelStateContainerKt.withState(viewModel, s -> s);
        ServiceStatus status = state.getServiceStatus().invoke();
        ArrayList<Object> cards = (ArrayList<Object>) items;
        List<Integer> types = ((IndexedTypeFactory) typeFactory).typeIds;
        cards.clear();
        types.clear();
        if (status != null) {
            Set<String> hidden = AppPreferences.getHiddenCards();
            for (int card : DEFAULT_CARD_ORDER) {
                if (hidden.contains(String.valueOf(card))) continue;
                Object item;
                switch (card) {
                    case CARD_STATUS: item = status; break;
                    case CARD_APP_MANAGEMENT: item = new Pair<>(status, state.getGrantedAppCount()); break;
                    case CARD_INCOMPATIBLE: item = state.isOriginalShizukuRunning() ? card : null; break;
                    case CARD_WIRELESS_ADB: item = ShizukuStatus.isWirelessAdbAvailable() ? card : null; break;
                    default: item = card;
                }
                if (item != null) {
                    cards.add(item);
                    types.add(card);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Binds a card, then its edit controls: a long press turns edit mode on with its hint; in edit
     * mode each card's remove button hides that card (HomeActionLambda's toggle of
     * hidden_home_cards), which ends edit mode.
     */
    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        super.bindItem(holder, position);
        HomeItemContainerBinding container = HomeItemContainerBinding.bind(holder.itemView);
        long card = ((IndexedTypeFactory) typeFactory).typeIds.get(position);
        holder.itemView.setOnLongClickListener(v -> {
            CompatUtils.editModeActive = true;
            Toast.makeText(v.getContext(), R.string.home_edit_mode_hint, Toast.LENGTH_LONG).show();
            notifyDataSetChanged();
            return true;
        });
        container.removeBtn.setOnClickListener(v -> new HomeActionLambda(5, this).invoke(card));
        CompatUtils.applyEditOverlay(container);
    }

    /** A refresh (HomeRefreshTask kind 0) waits out; the refreshes asked for meanwhile join it. */
    public boolean refreshPending;

    /** An update HomeRefreshTask kind 1 runs. */
    public boolean updatePending;

    /** Builds the cards again shortly: refreshes asked for within 120 ms make one update. */
    @SuppressWarnings("unchecked")
    public final void refresh() {
        if (refreshPending) return;
        refreshPending = true;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new HomeRefreshTask(this, 0));
    }

    public final void refreshCards() {
        updateCards();
    }
}
