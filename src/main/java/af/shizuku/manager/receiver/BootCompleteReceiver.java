package af.shizuku.manager.receiver;

import af.shizuku.manager.worker.AdbStartWorker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

/**
 * Receives BOOT_COMPLETED while the Behaviour setting "start on boot" has enabled this component
 * (it is declared disabled), and hands the start over ADB to AdbStartWorker.
 */
public final class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        WorkManager.getInstance(context).enqueueUniqueWork(AdbStartWorker.WORK_NAME,
                ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(AdbStartWorker.class));
    }
}
