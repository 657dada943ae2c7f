/*
 * Pairs a contract with the callback that receives its parsed results; the lifecycle observer
 * stores one in the registry's records while started.
 */
package app.activityresult;

import androidx.activity.result.contract.ActivityResultContract;

public final class ActivityResultRecord {
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public ActivityResultRecord(ActivityResultContract contract, ActivityResultCallback callback) {
        this.callback = callback;
        this.contract = contract;
    }
}
