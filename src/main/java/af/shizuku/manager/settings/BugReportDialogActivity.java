/*
 * Hosts BugReportDialog in its own themed activity; the dialog is added only on first creation,
 * since after recreation the fragment manager restores it.
 */
package af.shizuku.manager.settings;

import android.os.Bundle;

import app.res.ThemedActivity;

/**
 * Standalone activity that hosts BugReportDialog.
 */
public final class BugReportDialogActivity extends ThemedActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            new BugReportDialog().show(getSupportFragmentManager(), "BugReportDialog");
        }
    }
}
