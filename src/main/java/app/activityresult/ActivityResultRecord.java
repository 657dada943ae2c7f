package app.activityresult;

import app.ui.bridge.CrashReportUtils;

/**
 * Pairs a contract with its callback for one key while the owner is started.
 */
public final class ActivityResultRecord {
    public final ActivityResultCallback callback;
    public final CrashReportUtils contract;

    public ActivityResultRecord(CrashReportUtils contract, ActivityResultCallback callback) {
        this.callback = callback;
        this.contract = contract;
    }
}
