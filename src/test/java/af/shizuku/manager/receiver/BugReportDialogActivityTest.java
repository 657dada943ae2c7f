package af.shizuku.manager.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import af.shizuku.manager.R;
import af.shizuku.manager.settings.BugReportDialogActivity;

/**
 * The bug report activity, started by its manifest entry, shows the dialog and ends with it; a
 * crash that the app's handler wrote shows in it.
 */
@RunWith(RobolectricTestRunner.class)
public class BugReportDialogActivityTest {

    @Test
    public void showsTheDialogAndFinishesWithIt() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(context, BugReportDialogActivity.class);
        assertEquals(BugReportDialogActivity.class.getName(),
                context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ActivityController<BugReportDialogActivity> controller = Robolectric.buildActivity(BugReportDialogActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith(context.getString(R.string.bug_report_dialog_update)));

        // A rotation keeps the one dialog that the fragment manager restores.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void anUncaughtExceptionIsWrittenToLastCrashAndTheReportShowsIt() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Thread thread = new Thread(() -> { throw new IllegalStateException("boom in a worker"); }, "worker");
        thread.start();
        thread.join();

        File lastCrash = new File(context.createDeviceProtectedStorageContext().getCacheDir(), "last_crash.txt");
        String written = new String(Files.readAllBytes(lastCrash.toPath()), StandardCharsets.UTF_8);
        assertTrue(written, written.contains("Thread: worker"));
        assertTrue(written, written.contains("Exception: java.lang.IllegalStateException\nMessage: boom in a worker"));

        Robolectric.buildActivity(BugReportDialogActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("Message: boom in a worker"));
    }
}
