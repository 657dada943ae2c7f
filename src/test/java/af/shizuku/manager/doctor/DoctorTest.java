package af.shizuku.manager.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import af.shizuku.manager.Launcher;
import af.shizuku.manager.R;
import af.shizuku.manager.server.StandInServer;
import af.shizuku.manager.settings.ServiceDoctorActivity;
import app.dispatch2.DoctorCheck;
import app.dispatch2.PageAdapter;

/** Service Doctor, the root compatibility list and the su bridge deploy. */
@RunWith(RobolectricTestRunner.class)
public class DoctorTest {
    private ActivityController<?> controller;

    @After
    public void stop() {
        if (controller != null) controller.pause().stop().destroy();
        if (StandInServer.running() != null) StandInServer.running().stopSelf();
    }


    @SuppressWarnings("unchecked")
    private static DoctorCheck check(ServiceDoctorActivity activity, int title) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (DoctorCheck c : (List<DoctorCheck>) ((PageAdapter) list.getAdapter()).target) {
            if (c.title.equals(activity.getString(title))) return c;
        }
        return null;
    }

    @Test
    public void doctorListsChecksFromTheAppsStateAndFixes() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        StandInServer.start(2000);
        ActivityController<ServiceDoctorActivity> c = Robolectric.buildActivity(ServiceDoctorActivity.class).setup();
        controller = c;
        ServiceDoctorActivity activity = c.get();
        Launcher.waitFor("the checks", () -> check(activity, R.string.doctor_check_server) != null
                && check(activity, R.string.doctor_check_server).ok);

        assertEquals(activity.getString(R.string.doctor_status_running), check(activity, R.string.doctor_check_server).status);
        DoctorCheck developer = check(activity, R.string.doctor_check_adb);
        assertTrue(developer.ok);
        assertNull(developer.onFix);
        DoctorCheck battery = check(activity, R.string.doctor_check_battery);
        assertFalse(battery.ok);
        assertEquals(activity.getString(R.string.doctor_status_optimized), battery.status);
        DoctorCheck wireless = check(activity, R.string.doctor_check_wireless_debugging);
        assertFalse(wireless.ok);
        assertFalse(check(activity, R.string.doctor_check_secure_settings).ok);

        // The battery Fix asks for the exemption for this app.
        battery.onFix.invoke();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", started.getAction());
        assertEquals("package:" + activity.getPackageName(), started.getDataString());

        // The WRITE_SECURE_SETTINGS Fix shows the grant command, and Copy puts it on the clipboard.
        check(activity, R.string.doctor_check_secure_settings).onFix.invoke();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String command = "adb shell pm grant " + activity.getPackageName() + " android.permission.WRITE_SECURE_SETTINGS";
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains(command));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        assertEquals(command, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Granted, the check turns OK after the result comes back.
        shadowOf(context.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        c.pause().resume();
        Launcher.waitFor("battery OK", () -> check(activity, R.string.doctor_check_battery).ok);
        assertNull(check(activity, R.string.doctor_check_battery).onFix);

        // The phantom-process Fix runs its command through the server and tells how it went.
        DoctorCheck phantom = check(activity, R.string.doctor_check_phantom_process);
        assertNotNull(phantom.onFix);
        ShadowToast.reset();
        phantom.onFix.invoke();
        Launcher.waitFor("the phantom toast", () -> ShadowToast.getLatestToast() != null);
        // The server runs device_config on the host, which has none, so the fix reports failure.
        assertEquals(activity.getString(R.string.service_doctor_fix_failed), ShadowToast.getTextOfLatestToast());

        // With the server stopped the check says so, and the phantom Fix asks for the service.
        StandInServer.running().stopSelf();
        c.pause().resume();
        Launcher.waitFor("server stopped", () -> !check(activity, R.string.doctor_check_server).ok);
        assertEquals(activity.getString(R.string.doctor_status_stopped), check(activity, R.string.doctor_check_server).status);
        ShadowToast.reset();
        check(activity, R.string.doctor_check_phantom_process).onFix.invoke();
        Launcher.waitFor("the requires-service toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.service_doctor_fix_requires_service), ShadowToast.getTextOfLatestToast());
    }
}
