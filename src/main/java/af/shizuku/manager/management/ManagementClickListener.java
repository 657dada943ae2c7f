package af.shizuku.manager.management;

import af.shizuku.manager.R;
import af.shizuku.manager.legacy.ShellConsentActivity;
import af.shizuku.manager.settings.RootCompatibilityActivity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.x0_2;

import io.sentry.i4_2;

import java.util.ArrayList;
import java.util.List;

import q1.i1_2;

import timber.log.Timber;

/**
 * One view click listener for many buttons. action selects the behaviour and the casts;
 * constructor arguments arrive as holder, context, data.
 */
public final class ManagementClickListener implements View.OnClickListener {

    public final int action;
    public final Object context;
    public final Object data;
    public final Object holder;

    public ManagementClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.action = i;
        this.holder = obj;
        this.context = obj2;
        this.data = obj3;
    }

    @Override 
    public final void onClick(View view) {
        pa.b_2 builder;
        switch (this.action) {
            case 0:
                AppItemHolder appItemHolder = (AppItemHolder) this.holder;
                Context context = (Context) this.context;
                List<q.t_2> list = ((q.i_2) this.data).b;
                int size = list.size();
                // One checked flag per enhancement in list order, so rows and flags of the
                // multi-choice dialog line up. An empty list gives an empty dialog.
                boolean[] zArr = new boolean[size];
                for (int i = 0; i < size; i++) {
                    zArr[i] = h.i_2.l(((PackageInfo) appItemHolder.x).packageName, list.get(i).a);
                }
                builder = new pa.b_2(context);
                builder.A(R.string.app_management_enhancements);
                builder.t(R.string.app_management_enhancements_desc);
                ArrayList arrayList = new ArrayList(wb.l_2.c0(list, 10));
                for (q.t_2 enhancement : list) {
                    // Each row reads "b: c" of its enhancement.
                    arrayList.add(enhancement.b + ": " + enhancement.c);
                }
                builder.u((CharSequence[]) arrayList.toArray(new String[0]), zArr, new Marker(appItemHolder, list, context));
                builder.y(android.R.string.ok, new ActionClickListener(0, appItemHolder));
                builder.s();
                return;
            case 1:
                d0.n_2 entry = (d0.n_2) this.holder;
                d0.l_2 entryHolder = (d0.l_2) this.context;
                d0.m_2 entryAdapter = (d0.m_2) this.data;
                // Flips the entry, mirrors it in the checkbox, then reports the new state to the
                // adapter callback.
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
                // Apps without a launch intent fall back to the system app details screen. If that
                // also fails, the error is logged and reported, not rethrown.
                if (launchIntentForPackage != null) {
                    rootCompatibilityActivity.startActivity(launchIntentForPackage);
                    return;
                }
                try {
                    rootCompatibilityActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + str)));
                    return;
                } catch (Exception e) {
                    Timber.a.m(e, "start application details settings failed");
                    i4_2.c(e);
                    return;
                }
            default:
                // Allow button of ShellConsentActivity. The dialog and the original request intent
                // go to the task started through wc.v_2.v.
                ShellConsentActivity shellConsentActivity = (ShellConsentActivity) this.holder;
                v0.f_2 dialog = (v0.f_2) this.context;
                Intent intent = (Intent) this.data;
                int i2 = ShellConsentActivity.DEFAULT_ID;
                i1_2 consentTask = new i1_2(shellConsentActivity, dialog, intent, null, 6);
                wc.v_2.v(x0_2.f(shellConsentActivity), null, 0, consentTask, 3);
                return;
        }
    }
}
