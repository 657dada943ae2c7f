/*
 * View click listener that picks its behaviour by an action code and reads three untyped slots,
 * holder, context and data, whose types depend on that code. Action 0 shows a multi-choice dialog
 * of an app's possible enhancements. Action 1 toggles a checkable entry and reports its new state.
 * Action 2 opens an app or, failing that, its system details page. Any other code answers
 * ShellConsentActivity's allow button by launching a coroutine in that activity's lifecycle scope.
 */
package af.shizuku.manager.management;

import af.shizuku.manager.R;
import af.shizuku.manager.legacy.ShellConsentActivity;
import af.shizuku.manager.settings.RootCompatibilityActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.context.AppEnhancement;
import app.context.AppMetadata;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dhizuku.AppPreferences;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;

import q1.i1_2;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import timber.log.Timber;

public final class ManagementClickListener implements View.OnClickListener {

    public final int action;
    public final Object context;
    public final Object data;
    public final Object holder;

    /**
     * The arguments land as holder, context and data in that order, with the action code last.
     * Callers must pass objects in the order the chosen case casts them.
     */
    public ManagementClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.action = i;
        this.holder = obj;
        this.context = obj2;
        this.data = obj3;
    }

    @Override 
    public final void onClick(View view) {
        MaterialAlertDialogBuilder builder;
        switch (this.action) {
            case 0:
                AppItemHolder appItemHolder = (AppItemHolder) this.holder;
                Context context = (Context) this.context;
                List<AppEnhancement> list = ((AppMetadata) this.data).potentialEnhancements;
                int size = list.size();
                // Holds one flag per enhancement, read from preferences for this package and key.
                // For example, three enhancements with only the second applied give false, true,
                // false, which pre-checks the matching row.
                boolean[] zArr = new boolean[size];
                for (int i = 0; i < size; i++) {
                    zArr[i] = AppPreferences.isEnhancementApplied(((PackageInfo) appItemHolder.item).packageName, list.get(i).key);
                }
                builder = new MaterialAlertDialogBuilder(context);
                builder.setTitle(R.string.app_management_enhancements);
                ArrayList arrayList = new ArrayList(list.size());
                for (AppEnhancement enhancement : list) {
                    // Each row reads "title: description" of its enhancement.
                    arrayList.add(enhancement.title + ": " + enhancement.description);
                }
                // The row labels and the checked array come from the same list in the same order,
                // so index i in the dialog matches list.get(i) in EnhancementToggleListener.
                builder.setMultiChoiceItems((CharSequence[]) arrayList.toArray(new String[0]), zArr, new EnhancementToggleListener(appItemHolder, list, context));
                // OK refreshes the app row through ActionClickListener action 0 so the row shows
                // the new state.
                builder.setPositiveButton(android.R.string.ok, new ActionClickListener(0, appItemHolder));
                builder.show();
                return;
            case 1:
                d0.n_2 entry = (d0.n_2) this.holder;
                d0.l_2 entryHolder = (d0.l_2) this.context;
                d0.m_2 entryAdapter = (d0.m_2) this.data;
                // The entry's flag is flipped first, then the checkbox and the callback both
                // receive the new value, so the view and the listener see the same state.
                boolean z = !entry.d;
                entry.d = z;
                entryHolder.A.setChecked(z);
                view.performHapticFeedback(3);
                entryAdapter.e.invoke(entry.b, entry.d);
                return;
            case 2:
                PackageManager packageManager = (PackageManager) this.holder;
                String str = (String) this.context;
                RootCompatibilityActivity rootCompatibilityActivity = (RootCompatibilityActivity) this.data;
                Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(str);
                // An app without a launcher activity has no launch intent, so the app details
                // screen opens for its package URI instead. A failure there is logged and reported
                // to Sentry rather than thrown.
                if (launchIntentForPackage != null) {
                    rootCompatibilityActivity.startActivity(launchIntentForPackage);
                    return;
                }
                try {
                    rootCompatibilityActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + str)));
                    return;
                } catch (Exception e) {
                    Timber.Forest.e(e, "start application details settings failed");
                    Sentry.captureException(e);
                    return;
                }
            default:
                // Allow button of ShellConsentActivity. The dialog and the original request intent
                // go to the consent task, started in the activity's lifecycle scope.
                ShellConsentActivity shellConsentActivity = (ShellConsentActivity) this.holder;
                Dialog dialog = (Dialog) this.context;
                Intent intent = (Intent) this.data;
                i1_2 consentTask = new i1_2(shellConsentActivity, dialog, intent, null, 6);
                // Launching in the lifecycle scope ties the consent task to the activity, so the
                // task is cancelled if the activity is destroyed first.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(shellConsentActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, consentTask);
                return;
        }
    }
}
