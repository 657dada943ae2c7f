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
        int num;
        int num2;
        int optNum;
        Object parcelableExtra;

        num = getIntent().getIntExtra("uid", -1);
        num2 = getIntent().getIntExtra("pid", -1);
        optNum = getIntent().getIntExtra("requestCode", -1);
        Intent intent = getIntent();
        if (Build.VERSION.SDK_INT >= 34) {
            parcelableExtra = ParcelableExtras.getApplicationInfo(intent);
        } else {
            parcelableExtra = intent.getParcelableExtra("applicationInfo");
            if (!(parcelableExtra instanceof ApplicationInfo)) {
                parcelableExtra = null;
            }
        }
        ApplicationInfo applicationInfo = (ApplicationInfo) parcelableExtra;
        if (num != -1 && num2 != -1 && applicationInfo != null) {

            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionRequestJob(this, num, num2, optNum, applicationInfo));
        } else {

            finish();
        }
    }

    public static final void dispatchConfirmation(RequestPermissionActivity requestPermissionActivity, int i, int i2, int i3, boolean z, boolean z2) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("shizuku:request-permission-reply-allowed", z);
        bundle.putBoolean("shizuku:request-permission-reply-is-onetime", z2);
        try {
            try {
                ShizukuPermissions.getService().dispatchPermissionConfirmationResult(i, i2, i3, bundle);
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        } catch (Throwable th) {
            Timber.tag("ShizukuManager");
            Timber.e(th, "dispatchPermissionConfirmationResult");
        }
    }

}
