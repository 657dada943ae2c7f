package af.shizuku.manager.home;

import af.shizuku.manager.R;
import af.shizuku.manager.management.AppsViewModel;
import af.shizuku.manager.settings.SettingsActivity;

import android.content.ActivityNotFoundException;
import android.content.Context;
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

/**
 * caseId picks the action: 0 releases page, 1 stop prompt, 2 settings, 3 features help, 4 unhide
 * all cards, 5 build a card adapter, 6 permission or battery request, anything else security
 * settings.
 */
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
                Context context = this.activity;
                int i = HomeActivity.stableFlag;
                Uri parse = Uri.parse(RELEASES_URL);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK.
                context.startActivity(new Intent("android.intent.action.VIEW", parse).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return unit;
            case 1:
                HomeActivity homeActivity = this.activity;
                int i3 = HomeActivity.stableFlag;
                boolean isRunning = ShellResults.isServiceRunning();
                // The stop confirmation appears only while the service runs. Otherwise the action
                // does nothing.
                if (isRunning) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(homeActivity);
                    builder.setMessage(R.string.dialog_stop_message);
                    builder.setPositiveButton(android.R.string.ok, new StopServiceDialogListener(0));
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.show();
                }
                return unit;
            case 2:
                Context context2 = this.activity;
                int i4 = HomeActivity.stableFlag;
                context2.startActivity(new Intent(context2, SettingsActivity.class));
                return unit;
            case 3:
                Context context3 = this.activity;
                int i5 = HomeActivity.stableFlag;
                MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(context3);
                builder2.setTitle(R.string.settings_shizuku_plus_features);
                builder2.setMessage(MiscUtils.toSpanned(0, context3.getString(R.string.help_general_plus_summary)));
                builder2.setPositiveButton(android.R.string.ok, null);
                builder2.show();
                return unit;
            case 4:
                HomeActivity homeActivity2 = this.activity;
                int i6 = HomeActivity.stableFlag;
                HomeCardAdapter adapter = homeActivity2.getCardAdapter();
                // Nothing is written or refreshed when no card is hidden. Without preferences the
                // cards still refresh, but the cleared set isn't saved.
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
                HomeActivity homeActivity3 = this.activity;
                int i7 = HomeActivity.stableFlag;
                Object cardOrder = HomeCardAdapter.DEFAULT_CARD_ORDER;
                HomeViewModel model = homeActivity3.getViewModel();
                AppsViewModel appsViewModel = (AppsViewModel) homeActivity3.appsViewModelLazy.getValue();
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(homeActivity3);
                // Unlike the other cases, this one returns the new adapter instead of Unit.
                return new HomeCardAdapter(model, scope);
            case 6:
                Context context4 = this.activity;
                Boolean cachedState = ShizukuStatus.cachedState;
                // A privileged process requests the permission directly. Otherwise the
                // battery-optimization exemption screen opens for this package, e.g. "package:"
                // plus the package name.
                if (MathUtils.isPrivileged()) {
                    PermissionRequester.INSTANCE.request(context4);
                } else {
                    Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                    intent.setData(Uri.parse("package:" + context4.getPackageName()));
                    try {
                        context4.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        try {
                            context4.startActivity(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"));
                        } catch (ActivityNotFoundException ignoredToo) {
                        }
                    }
                }
                return unit;
            default:
                Context context5 = this.activity;
                try {
                    // If the advanced security screen can't be started, the general security
                    // settings screen is tried. A failure there propagates.
                    context5.startActivity(new Intent("android.settings.SECURITY_ADVANCED_SETTINGS"));
                } catch (Exception ignored) {
                    context5.startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
                }
                return unit;
        }
    }
}
