/*
 * Runs home-menu and home-card actions selected by caseId, each against the captured HomeActivity.
 * Depending on the case, it opens the releases page, confirms stopping the service, opens settings
 * or the features help, clears hidden cards, builds a card adapter, requests permission or a
 * battery-optimization exemption, or opens security settings. Every case except 5 returns Unit;
 * case 5 returns a new HomeCardAdapter, so callers of that case use the result.
 */
package af.shizuku.manager.home;

import af.shizuku.manager.R;
import af.shizuku.manager.management.AppsViewModel;
import af.shizuku.manager.settings.SettingsActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.collections.EmptySet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.util.MiscUtils;
import nav.MathUtils;
import dhizuku.AppPreferences;
import support.PermissionRequester;
import app.shizuku.support.ShellResults;
import app.shizuku.support.ShizukuStatus;

import java.util.Set;

public final class HomeMenuAction implements Function0 {
    /** The releases page; the changelog dialog opens a release under it. */
    public static final String RELEASES_URL = "https://github.com/example-user/ShizukuPlus/releases";
    public final int caseId;
    public final HomeActivity activity;

    public HomeMenuAction(HomeActivity homeActivity, int i) {
        this.caseId = i;
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke() {
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        switch (caseId) {
            case 0:
                Uri parse = Uri.parse(RELEASES_URL);
                // ACTION_VIEW on the URI lets the system pick a handler, and
                // FLAG_ACTIVITY_NEW_TASK starts that handler in its own task.
                activity.startActivity(new Intent("android.intent.action.VIEW", parse).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return unit;
            case 1:
                boolean isRunning = ShellResults.isServiceRunning();
                // The confirmation appears only while the service runs; otherwise this action does
                // nothing. OK hands control to a kind-0 StopServiceDialogListener, and cancel just
                // closes the dialog.
                if (isRunning) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                    builder.setMessage(R.string.dialog_stop_message);
                    builder.setPositiveButton(android.R.string.ok, new StopServiceDialogListener(0));
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.show();
                }
                return unit;
            case 2:
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                return unit;
            case 3:
                MaterialAlertDialogBuilder helpBuilder = new MaterialAlertDialogBuilder(activity);
                helpBuilder.setTitle(R.string.settings_shizuku_plus_features);
                helpBuilder.setMessage(MiscUtils.toSpanned(0, activity.getString(R.string.help_general_plus_summary)));
                helpBuilder.setPositiveButton(android.R.string.ok, null);
                helpBuilder.show();
                return unit;
            case 4:
                HomeCardAdapter adapter = activity.getCardAdapter();
                // Nothing happens when no cards are hidden, which avoids an empty write and a
                // refresh. Otherwise an empty set replaces the stored one; if preferences are not
                // initialized the write is skipped, but the adapter still refreshes.
                if (!AppPreferences.getHiddenCards().isEmpty()) {
                    Set emptySet = EmptySet.INSTANCE;
                    SharedPreferences prefs = AppPreferences.preferences;
                    if (prefs != null) {
                        prefs.edit().putStringSet("hidden_home_cards", emptySet).apply();
                    }
                    adapter.refreshCards();
                }
                return unit;
            case 5:
                Object cardOrder = HomeCardAdapter.DEFAULT_CARD_ORDER;
                HomeViewModel model = activity.getViewModel();
                AppsViewModel appsViewModel = (AppsViewModel) activity.appsViewModelLazy.getValue();
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                // The adapter receives the activity's view model and its lifecycle scope, which is
                // cancelled when the activity is destroyed.
                return new HomeCardAdapter(model, scope);
            case 6:
                Boolean cachedState = ShizukuStatus.cachedState;
                // When MathUtils.isPrivileged returns true, the request goes through
                // PermissionRequester. Otherwise the user is sent to exempt this package from
                // battery optimization: first the per-app request screen, addressed with a
                // package: URI, then the general list if that screen is missing. If neither screen
                // exists, the action does nothing.
                if (MathUtils.isPrivileged()) {
                    PermissionRequester.INSTANCE.request(activity);
                } else {
                    Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        try {
                            activity.startActivity(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"));
                        } catch (ActivityNotFoundException ignoredToo) {
                        }
                    }
                }
                return unit;
            default:
                try {
                    // Not every device has the advanced security screen, so any failure here falls
                    // back to the standard security settings.
                    activity.startActivity(new Intent("android.settings.SECURITY_ADVANCED_SETTINGS"));
                } catch (Exception ignored) {
                    activity.startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
                }
                return unit;
        }
    }
}
