package af.shizuku.manager.authorization;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.x0_2;

import app.shizuku.api.ShizukuPermissions;

import compat.ParcelableExtras;

import app.res.ThemedActivity;

import permission.PermissionRequestJob;

import app.log.ForestTree;

import timber.log.Timber;

import state.RequestState;

import coroutines.CoroutineLauncher;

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

            CoroutineLauncher.launch(x0_2.f(this), null, 0, new PermissionRequestJob(this, num, num2, optNum, applicationInfo, null), 3);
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
            ForestTree forestTree = Timber.a;
            forestTree.setTag("ShizukuManager");
            forestTree.error("dispatchPermissionConfirmationResult");
        }
    }

}
