/*
 * Handles a permission request whose caller is described by uid, pid, request code and
 * ApplicationInfo extras. When these are valid it launches a PermissionRequestJob on the
 * activity's lifecycle scope; otherwise it finishes at once. The static dispatchConfirmation
 * helper puts the allowed and one-time flags into a Bundle under the shizuku reply keys and sends
 * them, with the caller's identifiers, to the permission service.
 */
package af.shizuku.manager.authorization;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.LifecycleOwnerKt;

import app.shizuku.api.ShizukuPermissions;

import compat.ParcelableExtras;

import app.res.ThemedActivity;

import permission.PermissionRequestJob;

import timber.log.Timber;

import state.RequestState;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RequestPermissionActivity extends ThemedActivity {
    public static final int DEFAULT_CODE = 0;
    public RequestState requestState;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int uid;
        int pid;
        int requestCode;
        Object parcelableExtra;

        // -1 marks an absent extra; uid and pid must both differ from it to proceed, while
        // requestCode may stay -1 and is passed through as is.
        uid = getIntent().getIntExtra("uid", -1);
        pid = getIntent().getIntExtra("pid", -1);
        requestCode = getIntent().getIntExtra("requestCode", -1);
        Intent intent = getIntent();
        // Before API 34 the untyped getter is used, and a value of any other type becomes null
        // instead of causing a ClassCastException at the cast below.
        if (Build.VERSION.SDK_INT >= 34) {
            parcelableExtra = ParcelableExtras.getApplicationInfo(intent);
        } else {
            parcelableExtra = intent.getParcelableExtra("applicationInfo");
            if (!(parcelableExtra instanceof ApplicationInfo)) {
                parcelableExtra = null;
            }
        }
        ApplicationInfo applicationInfo = (ApplicationInfo) parcelableExtra;
        if (uid != -1 && pid != -1 && applicationInfo != null) {

            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionRequestJob(this, uid, pid, requestCode, applicationInfo));
        } else {

            // Without a complete caller description nothing is asked, and no reply is sent to the
            // service.
            finish();
        }
    }

    /**
     * Any failure is logged under the ShizukuManager tag and swallowed, so callers never get an
     * exception from this method.
     */
    public static final void dispatchConfirmation(RequestPermissionActivity requestPermissionActivity, int uid, int pid, int requestCode, boolean allowed, boolean oneTime) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("shizuku:request-permission-reply-allowed", allowed);
        bundle.putBoolean("shizuku:request-permission-reply-is-onetime", oneTime);
        try {
            try {
                ShizukuPermissions.getService().dispatchPermissionConfirmationResult(uid, pid, requestCode, bundle);
            } catch (RemoteException e) {
                // The RemoteException is wrapped only so the outer handler catches it, sending
                // remote and unexpected errors to the same log call.
                throw new RuntimeException(e);
            }
        } catch (Throwable th) {
            Timber.tag("ShizukuManager");
            Timber.e(th, "dispatchPermissionConfirmationResult");
        }
    }

}
