/*
 * Shows a blocking dialog to an app that started this screen for a result, naming the app by its
 * label or, failing that, by its package name. A true flag in the caller's manifest meta-data
 * selects the requesting-legacy text, plus a button that opens the main screen; anything else gets
 * the not-supported text. Dismissing either dialog ends the activity. A launch without a calling
 * activity, or a caller whose info cannot be read, ends it at once.
 */
package af.shizuku.manager.legacy;

import af.shizuku.manager.MainActivity;
import af.shizuku.manager.R;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.util.MiscUtils;

import app.res.ThemedActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class LegacyIsNotSupportedActivity extends ThemedActivity {

    public static final int DEFAULT_ID = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // getCallingActivity is only set when this screen was started with startActivityForResult,
        // so a plain start has no caller to describe and returns canceled.
        ComponentName callingActivity = getCallingActivity();
        if (callingActivity == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        ApplicationInfo ai = null;
        try {
            // GET_META_DATA is needed for ai.metaData to be filled in; without it the flag check
            // below would always see null.
            ai = getPackageManager().getApplicationInfo(callingActivity.getPackageName(), PackageManager.GET_META_DATA);
        } catch (Throwable e) {
            // Any failure here, such as the calling package no longer being installed, finishes
            // without setting a result.
            finish();
            return;
        }

        CharSequence name = ai.packageName;
        try {
            name = ai.loadLabel(getPackageManager());
        } catch (Exception e) {
            // Fall back to the package name
        }

        // Bundle.getBoolean returns false for a missing key, so a caller that declares no such
        // meta-data gets the not-supported dialog.
        if (ai.metaData != null && ai.metaData.getBoolean("af.shizuku.client.V3_SUPPORT")) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            builder.setTitle(getString(R.string.dialog_requesting_legacy_title, name));
            builder.setMessage(MiscUtils.toSpanned(512, getString(R.string.dialog_requesting_legacy_message, name)));
            builder.setPositiveButton(android.R.string.ok, null);
            // ActionClickListener stays out of the build; its action 9 opens the main screen in
            // its own task.
            builder.setNeutralButton(R.string.dialog_requesting_legacy_button_open_shizuku,
                    (dialog, which) -> startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
            // Closing the dialog ends the activity.
            builder.setOnDismissListener(dialog -> finish());
            // Not cancelable, so the dialog closes only through its buttons; each one dismisses
            // it, and the dismiss listener then finishes the activity.
            builder.setCancelable(false);
            builder.show();
        } else {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            builder.setTitle(getString(R.string.dialog_legacy_not_support_title, name));
            builder.setMessage(MiscUtils.toSpanned(512, getString(R.string.dialog_legacy_not_support_message, name)));
            builder.setPositiveButton(android.R.string.ok, null);
            builder.setOnDismissListener(dialog -> finish());
            builder.setCancelable(false);
            builder.show();
        }
    }
}
