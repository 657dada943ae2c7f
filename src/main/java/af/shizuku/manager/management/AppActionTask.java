package af.shizuku.manager.management;

import af.shizuku.manager.R;
import af.shizuku.manager.settings.AppPickerPreference;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkSpec;

import app.context.ActivityLogger;

import com.google.android.material.button.MaterialButton;

import java.util.Set;
import java.util.UUID;

import m1.o0_2;

/**
 * One task type for several actions: `branch` picks the body, and the four Object slots are cast
 * to that body's types only when invoke runs, so a slot of the wrong type fails there and not at
 * construction.
 */
public final class AppActionTask implements kc.a_2 {

    public final int branch;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Always selects branch 0 (open app). The holder argument is accepted but never stored.
     */
    public AppActionTask(String label, String packageName, PackageManager packageManager, AppItemHolder appItemHolder, Context context) {
        this.branch = 0;
        this.first = label;
        this.second = packageName;
        this.third = packageManager;
        this.fourth = context;
    }

    /**
     * The int becomes `branch`: 0 to 3 pick those cases, and any other value runs the default
     * branch.
     */
    public AppActionTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.branch = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke() {
        vb.q_2 unit = vb.q_2.a;
        int i = branch;

        switch (i) {
            case 0:
                // Long-press "open app": launch the package or tell that it has no launcher
                String label = (String) first;
                String packageName = (String) second;
                PackageManager packageManager = (PackageManager) third;
                Context context = (Context) fourth;
                ActivityLogger activityLogger = ActivityLogger.INSTANCE;
                ActivityLogger.log(label, packageName, "Long-press: open_app");
                // Null means the package has no launchable activity, so the toast is shown instead
                // of starting anything.
                Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    AppItemHolder.startActivityWithFade(context, launchIntent);
                } else {
                    Toast.makeText(context, R.string.app_management_no_launcher, Toast.LENGTH_SHORT).show();
                }
                return unit;
            case 1:
                // Shows the hidden package count and the clear button only when there are any
                TextView textView = (TextView) first;
                AppPickerPreference appPickerPreference = (AppPickerPreference) second;
                Set hiddenPackages = (Set) third;
                MaterialButton materialButton = (MaterialButton) fourth;

                int size = hiddenPackages.size();
                // The size is passed twice: once to choose the plural form and once as the number
                // that is formatted into it.
                textView.setText(appPickerPreference.d.getResources().getQuantityString(R.plurals.settings_shadow_binder_hidden_packages_count, size, Integer.valueOf(hiddenPackages.size())));
                materialButton.setVisibility(hiddenPackages.isEmpty() ? View.GONE : View.VISIBLE);
                return unit;
            case 2:
                // Back press: close the search first, dismiss otherwise
                kc.l_2 onQueryChange = (kc.l_2) first;
                kc.a_2 onDismiss = (kc.a_2) second;
                r2.u0_2 isSearchActive = (r2.u0_2) third;
                r2.u0_2 searchText = (r2.u0_2) fourth;

                // Closing the search resets the text and reports "" to the listener, so the list
                // filter is cleared before the next back press dismisses.
                if (((Boolean) isSearchActive.getValue()).booleanValue()) {
                    isSearchActive.setValue(Boolean.FALSE);
                    searchText.setValue("");
                    onQueryChange.invoke("");
                } else {
                    onDismiss.invoke();
                }
                return unit;
            case 3:
                Float newMinValue = (Float) first;
                m1.z_2 that = (m1.z_2) second;
                Float newMaxValue = (Float) third;
                m1.y_2 scope = (m1.y_2) fourth;

                // Float.equals compares bit patterns, so NaN matches NaN and 0.0f does not match
                // -0.0f. The state is rebuilt only when either bound really changes.
                if (!newMinValue.equals(that.d) || !newMaxValue.equals(that.e)) {
                    that.d = newMinValue;
                    that.e = newMaxValue;
                    that.g = new o0_2(scope, m1.c.j, newMinValue, newMaxValue, null);
                    that.k.b.setValue(Boolean.TRUE);
                    that.h = false;
                    that.i = true;
                }
                return unit;
            default:
                // Moves the running work to the foreground and posts its notification
                p8.m_2 processor = (p8.m_2) first;
                UUID workId = (UUID) second;
                f8.l_2 foregroundInfo = (f8.l_2) third;
                Context applicationContext = (Context) fourth;

                String workIdStr = workId.toString();
                WorkSpec workSpec = processor.c.h(workIdStr);
                // When no spec exists for the id, or the check on its state holds, the error is
                // logged and null is returned. Nothing is moved or posted then.
                if (workSpec == null || workSpec.b.a()) {
                    d7.u_2.r("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    return null;
                }

                g8.d_2 tracker = processor.b;
                // The move from g to f and the one-time wake-lock acquire happen together under
                // tracker.k.
                synchronized (tracker.k) {
                    f8.t_2.c().d(g8.d_2.l, "Moving WorkSpec (" + workIdStr + ") to the foreground");
                    // Only an entry still present in g is moved. If it is absent, no lock is taken
                    // and no service is started here.
                    g8.b0_2 wakeLock = (g8.b0_2) tracker.g.remove(workIdStr);
                    if (wakeLock != null) {
                        // The shared wake lock is created and acquired only on the first move,
                        // while none is held.
                        if (tracker.a == null) {
                            tracker.a = p8.j_2.a(tracker.b, "ProcessorForegroundLck");
                            tracker.a.acquire();
                        }
                        tracker.f.put(workIdStr, wakeLock);
                        Intent intent = n8.a_2.a(tracker.b, wb.v_2.E(wakeLock.a), foregroundInfo);
                        Context processorContext = tracker.b;
                        // API 26 and later take d6.m_2.B, and older releases call startService
                        // directly.
                        if (Build.VERSION.SDK_INT >= 26) {
                            d6.m_2.B(processorContext, intent);
                        } else {
                            processorContext.startService(intent);
                        }
                    }
                }

                o8.g specId = wb.v_2.E(workSpec);
                String dispatcherTag = n8.a_2.m;
                // The notification is sent even when the lock block found no entry. The spec id
                // and generation are copied from the stored spec, not from workId.
                Intent intent2 = new Intent(applicationContext, SystemForegroundService.class);
                intent2.setAction("ACTION_NOTIFY");
                intent2.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a);
                intent2.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b);
                intent2.putExtra("KEY_NOTIFICATION", foregroundInfo.c);
                intent2.putExtra("KEY_WORKSPEC_ID", specId.a);
                intent2.putExtra("KEY_GENERATION", specId.b);
                applicationContext.startService(intent2);
                // This branch returns null, while the other branches return the unit value.
                return null;
        }
    }
}
