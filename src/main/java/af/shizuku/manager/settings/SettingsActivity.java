package af.shizuku.manager.settings;

import app.snippets.DispatchTask;
import af.shizuku.manager.R;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import java.util.Collections;
import java.util.List;

import app.dispatch2.SettingItem;
import app.res.ThemedActivity;
import app.dispatch2.SettingsSearchAction;

/**
 * The settings screen: a toolbar with a search field over a container that shows one settings
 * page at a time. It opens on the list of pages (MainFragment); a page named by a preference's
 * fragment, or picked from the search results, opens over it, on the back stack. It wears the
 * user's theme settings (ThemedActivity) and is created again when the Personalization page
 * changes them.
 */
public class SettingsActivity extends ThemedActivity implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    /** The toolbar's title; pages set it when they are shown. */
    public final MutableLiveData<String> toolbarTitle = new MutableLiveData<>();
    /** The title set when a search result is opened: the same title as the toolbar's. */
    public final MutableLiveData<String> currentTitle = toolbarTitle;
    /** The settings that match the search text; empty while the text is blank. */
    public final MutableLiveData<List<SettingItem>> searchResults = new MutableLiveData<>(Collections.emptyList());

    private ListView resultsView;
    private MenuItem searchItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(this);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        content.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        resultsView = new ListView(this);
        resultsView.setBackgroundColor(com.google.android.material.color.MaterialColors.getColor(this, android.R.attr.colorBackground, 0));
        resultsView.setVisibility(View.GONE);
        content.addView(resultsView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.observe(this, toolbar::setTitle);

        SettingsSearchAction open = new SettingsSearchAction(this, 0);
        searchResults.observe(this, results -> {
            resultsView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_2, android.R.id.text1, results) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View row = super.getView(position, convertView, parent);
                    SettingItem item = getItem(position);
                    ((android.widget.TextView) row.findViewById(android.R.id.text1)).setText(item.getTitle());
                    ((android.widget.TextView) row.findViewById(android.R.id.text2)).setText(item.getCategory());
                    return row;
                }
            });
            resultsView.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
        });
        resultsView.setOnItemClickListener((parent, view, position, id) -> {
            SettingItem item = (SettingItem) parent.getItemAtPosition(position);
            if (searchItem != null) searchItem.collapseActionView();
            open.invoke(item);
        });

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new MainFragment())
                    .commitNow();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        searchItem = menu.add(android.R.string.search_go);
        searchItem.setIcon(androidx.appcompat.R.drawable.abc_ic_search_api_material);
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        SearchView searchView = new SearchView(this);
        searchItem.setActionView(searchView);
        SettingsSearchAction search = new SettingsSearchAction(this, 1);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search.invoke(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                search.invoke(newText);
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        new DispatchTask(11, this).invoke();
        return true;
    }

    /** The screen's back action: the page shown before, or out of the settings from the first. */
    public void handleAction() {
        if (!getSupportFragmentManager().popBackStackImmediate()) finish();
    }

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), pref.getFragment());
        fragment.setArguments(pref.getExtras());
        getSupportFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
        return true;
    }

    /** The list of settings pages. */
    public static final class MainFragment extends BaseSettingsFragment {

        @Override
        public CharSequence getScreenTitle() {
            return getString(R.string.settings_title);
        }

        @Override
        public void onCreatePreferencesScreen(String rootKey) {
            setPreferencesFromResource(R.xml.settings, rootKey);
        }
    }
}
