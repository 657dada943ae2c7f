/*
 * Adapter observer whose type picks its reaction. For type 0 it keeps the app management screen's
 * back callback, title and menu in step with the adapter, and reloads the screen's data when a
 * range of items changes with a payload. Any other type falls through both switches and does
 * nothing.
 */
package af.shizuku.manager.management;

import af.shizuku.manager.R;

import android.view.KeyEvent;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Observer shared by two targets chosen by type. Type 0 casts the target to
 * ApplicationManagementActivity, other types to RecyclerView (type 1, RecyclerView's own observer,
 * stands in left-out/).
 */
public final class ManagementAdapterObserver extends RecyclerView.AdapterDataObserver {

    public final int type;
    public final KeyEvent.Callback target;

    public ManagementAdapterObserver(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override 
    public final void onChanged() {
        switch (this.type) {
            case 0:
                ApplicationManagementActivity m = (ApplicationManagementActivity) this.target;
                AppListAdapter adapter = m.adapter;
                OnBackPressedCallback actionMode = m.actionMode;
                // The back callback is enabled only while showHidden is set, so back presses are
                // intercepted only in that mode.
                if (actionMode != null) {
                    actionMode.setEnabled(adapter.showHidden);
                }
                if (adapter.showHidden) {
                    ActionBar actionBar = m.getSupportActionBar();
                    if (actionBar != null) {
                        // The title fills the selected-package count into app_management_selected;
                        // for example, three selected packages give a count of 3.
                        // invalidateOptionsMenu then rebuilds the menu for the new state.
                        actionBar.setTitle(m.getString(R.string.app_management_selected, Integer.valueOf(adapter.selectedPackages.size())));
                    }
                    m.invalidateOptionsMenu();
                    return;
                }
                return;
        }
    }

    @Override 
    public final void onItemRangeChanged(int i, int i2, Object obj) {
        switch (this.type) {
            case 0:
                ApplicationManagementActivity applicationManagementActivity = (ApplicationManagementActivity) this.target;
                // Every ranged change with a payload triggers load(true) on the screen's view
                // model.
                applicationManagementActivity.getViewModel().load(true);
                return;
        }
    }
}
