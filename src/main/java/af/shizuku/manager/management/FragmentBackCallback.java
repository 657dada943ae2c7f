package af.shizuku.manager.management;

import af.shizuku.manager.R;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;

// kind 0: back handling of the application management screen, other kinds: fragment manager back handling
public final class FragmentBackCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    /**
     * kind selects the branch in every callback, and target must have the type that branch casts
     * to. For kinds without a case, nothing happens. Enabled only while the screen is in selection mode.
     */
    public FragmentBackCallback(int kind, Object target) {
        super(false);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0: {
                ApplicationManagementActivity activity = (ApplicationManagementActivity) this.target;
                AppListAdapter adapter = activity.adapter;
                // Nothing happens unless hidden apps are showing. Otherwise the flag is turned
                // off, the menu and title are refreshed, and the callback is disabled.
                if (adapter.showHidden) {
                    adapter.setShowHidden(false);
                    activity.invalidateOptionsMenu();
                    ActionBar appBar = activity.getSupportActionBar();
                    if (appBar != null) {
                        appBar.setTitle(activity.getString(R.string.home_app_management_title));
                    }

                    setEnabled(false);
                }
                break;
            }
        }
    }
}
