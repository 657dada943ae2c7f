package af.shizuku.manager.management;

import af.shizuku.core.ui.EmptyStateView;
import af.shizuku.manager.R;
import af.shizuku.manager.home.HomeCallback;
import af.shizuku.manager.home.SearchTextWatcher;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;


/**
 * The apps that requested the server's permission: a header, the toggle-all card and one row per
 * app, or the empty state. Search, sort and filter narrow and order the rows.
 */
public final class ApplicationManagementActivity extends AppCompatActivity {
    private static final int MENU_SORT = 1;
    private static final int MENU_FILTER = 2;

    public final AppListAdapter adapter = new AppListAdapter();
    public RecyclerView recyclerView;
    public EmptyStateView emptyState;
    public AppsViewModel viewModel;
    /** Cleared by the first non-empty list, which then gets the layout animation. */
    public boolean firstLoad = true;
    /** Selection mode's back handling (FragmentBackCallback kind 0). */
    public OnBackPressedCallback actionMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_management_activity);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.home_app_management_title);
        }

        viewModel = new ViewModelProvider(this).get(AppsViewModel.class);

        recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ManagementDimensions(this));

        emptyState = findViewById(R.id.empty_view);
        ((TextView) emptyState.binding.title).setText(R.string.app_management_empty);

        EditText search = findViewById(R.id.search);
        // Every change of the search field goes to the view model as the query.
        search.addTextChangedListener(new SearchTextWatcher(1, this));

        // Back leaves selection mode first: the callback is on only while the adapter says so.
        actionMode = new FragmentBackCallback(0, this);
        getOnBackPressedDispatcher().addCallback(this, actionMode);
        adapter.registerAdapterDataObserver(new ManagementAdapterObserver(this, 0));

        viewModel.rows.observe(this, new HomeCallback(2, this, emptyState)::invoke);
        viewModel.load(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Grants may have changed elsewhere; the rows read them again on rebind.
        adapter.notifyDataSetChanged();
    }

    public AppsViewModel getViewModel() {
        return viewModel;
    }

    public ViewGroup getContentRoot() {
        return findViewById(R.id.app_management_content);
    }

    /** Moves the app to the hidden list, which only the Hidden filter shows. */
    public void hideApp(String packageName) {
        viewModel.hide(packageName);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        SubMenu sort = menu.addSubMenu(0, MENU_SORT, 0, R.string.app_management_action_sort);
        int[] sortNames = {R.string.app_management_sort_a_to_z, R.string.app_management_sort_last_installed, R.string.app_management_sort_last_updated};
        for (AppSortOrder order : AppSortOrder.values()) {
            sort.add(MENU_SORT, 100 + order.ordinal(), order.ordinal(), sortNames[order.ordinal()])
                    .setChecked(order == viewModel.getSortOrder());
        }
        sort.setGroupCheckable(MENU_SORT, true, true);
        SubMenu filter = menu.addSubMenu(0, MENU_FILTER, 1, R.string.app_management_filter_all);
        int[] filterNames = {R.string.app_management_filter_all, R.string.app_management_filter_granted, R.string.app_management_filter_denied, R.string.app_management_filter_hidden};
        for (AppFilter f : AppFilter.values()) {
            filter.add(MENU_FILTER, 200 + f.ordinal(), f.ordinal(), filterNames[f.ordinal()])
                    .setChecked(f == viewModel.getFilter());
        }
        filter.setGroupCheckable(MENU_FILTER, true, true);
        filter.getItem().setTitle(filterNames[viewModel.getFilter().ordinal()]);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id >= 100 && id < 100 + AppSortOrder.values().length) {
            viewModel.setSortOrder(AppSortOrder.values()[id - 100]);
            invalidateOptionsMenu();
            return true;
        }
        if (id >= 200 && id < 200 + AppFilter.values().length) {
            viewModel.setFilter(AppFilter.values()[id - 200]);
            invalidateOptionsMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
