package af.shizuku.manager.legacy;

import af.shizuku.manager.R;
import af.shizuku.manager.management.ActionClickListener;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.util.g;

import app.res.b_2;

import v.a_2;

import v0.c;

/**
 * Tells the app that started this activity for a result that the legacy interface is not served,
 * naming the app by label or package name.
 */
public final class LegacyIsNotSupportedActivity extends b_2 {

    public static final int DEFAULT_ID = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ComponentName callingActivity = getCallingActivity();
        // Without a caller that expects a result there is no package to name, so the request is
        // cancelled at once.
        if (callingActivity == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        ApplicationInfo ai = null;
        // Any lookup failure, including a package that is no longer installed, just closes the
        // activity with no dialog.
        try {
            ai = getPackageManager().getApplicationInfo(callingActivity.getPackageName(), PackageManager.GET_META_DATA);
        } catch (Throwable e) {
            finish();
            return;
        }

        // The package name is kept if the label cannot be loaded.
        CharSequence name = ai.packageName;
        try {
            name = ai.loadLabel(getPackageManager());
        } catch (Exception e) {
            // Fall back to the package name
        }

        // Only callers whose manifest metadata sets the V3 support flag to true get the extra
        // button that opens the manager. Missing metadata or key takes the plain branch.
        if (ai.metaData != null && ai.metaData.getBoolean("af.shizuku.client.V3_SUPPORT")) {
            pa.b_2 builder = new pa.b_2(this);
            c params = (c) builder.f;
            params.d = getString(R.string.dialog_requesting_legacy_title, name);
            params.f = g.W(512, getString(R.string.dialog_requesting_legacy_message, name));
            builder.y(android.R.string.ok, null);
            builder.x(R.string.dialog_requesting_legacy_button_open_shizuku, new ActionClickListener(9, this));
            params.o = new a_2(this, 0);
            params.m = false;
            builder.s();
        } else {
            pa.b_2 builder = new pa.b_2(this);
            c params = (c) builder.f;
            params.d = getString(R.string.dialog_legacy_not_support_title, name);
            params.f = g.W(512, getString(R.string.dialog_legacy_not_support_message, name));
            builder.y(android.R.string.ok, null);
            params.o = new a_2(this, 1);
            params.m = false;
            builder.s();
        }
    }
}
