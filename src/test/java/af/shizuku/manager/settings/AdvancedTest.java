package af.shizuku.manager.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import activitylog.ActivityLogFragment;
import af.shizuku.manager.Launcher;
import af.shizuku.manager.activitylog.ActivityLogActivity;
import af.shizuku.manager.management.AppItemHolder;
import af.shizuku.manager.management.ApplicationManagementActivity;
import af.shizuku.manager.scripting.ScriptingActivity;
import af.shizuku.manager.server.StandInServer;
import af.shizuku.manager.database.ScriptSnippetRoom;
import app.snippets.ScriptSnippetViewHolder;
import app.snippets.ScriptingFragment;
import dhizuku.AppPreferences;

/**
 * The Advanced page's rows open the Service Doctor, the activity log and the script snippets, and
 * update the app database.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvancedTest {

    /** Settings, Advanced, then a tap on the row: the activity it starts, followed. */
    private static Activity openFromAdvanced(String key) {
        SettingsActivity settings = SettingsScreens.open();
        AdvancedSettingsFragment advanced = (AdvancedSettingsFragment) SettingsScreens.openPage(settings, "nav_advanced");
        advanced.findPreference(key).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        return Launcher.follow(started);
    }

    private static AlertDialog latestDialog() {
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void editTexts(View view, List<EditText> out) {
        if (view instanceof EditText) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) editTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void fillAndSave(String title, String script) {
        AlertDialog dialog = latestDialog();
        List<EditText> fields = new ArrayList<>();
        editTexts(dialog.getWindow().getDecorView(), fields);
        fields.get(0).setText(title);
        fields.get(1).setText(script);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static RecyclerView.ViewHolder firstRow(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        return list.getChildCount() == 0 ? null : list.getChildViewHolder(list.getChildAt(0));
    }

    @Test
    public void eachScreenShowsItsTitleAndUpGoesBackToSettings() {
        String[][] screens = {{"service_doctor", "Service Doctor"}, {"activity_log", "Activity log"}, {"script_snippets", "Script snippets"}};
        for (String[] screen : screens) {
            androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) openFromAdvanced(screen[0]);
            androidx.appcompat.app.ActionBar bar = activity.getSupportActionBar();
            assertTrue(screen[0], bar != null && bar.isShowing());
            assertEquals(screen[1], bar.getTitle().toString());
            assertTrue(screen[0], (bar.getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(screen[0], activity.isFinishing());
        }
    }

    @Test
    public void serviceDoctorOpensWithItsChecksAndAFixRuns() throws Exception {
        Activity doctor = openFromAdvanced("service_doctor");
        assertTrue(doctor instanceof ServiceDoctorActivity);
        assertTrue(Launcher.screenText(doctor).toString(), Launcher.screenText(doctor).contains(doctor.getString(af.shizuku.manager.R.string.doctor_check_server)));
        RecyclerView list = doctor.findViewById(af.shizuku.manager.R.id.recycler_view);
        app.dispatch2.DoctorCheck[] battery = new app.dispatch2.DoctorCheck[1];
        Launcher.waitFor("the battery check", () -> {
            for (Object c : (List<?>) ((app.dispatch2.PageAdapter) list.getAdapter()).target) {
                app.dispatch2.DoctorCheck check = (app.dispatch2.DoctorCheck) c;
                if (check.title.equals(doctor.getString(af.shizuku.manager.R.string.doctor_check_battery))) battery[0] = check;
            }
            return battery[0] != null;
        });
        battery[0].onFix.invoke();
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
                shadowOf(doctor).getNextStartedActivityForResult().intent.getAction());
    }

    /** Installs Alpha Notes, a client app, and starts the stand-in server. */
    private static void installAlpha() {
        Context context = ApplicationProvider.getApplicationContext();
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = "com.example.alpha";
        ai.nonLocalizedLabel = "Alpha Notes";
        ai.uid = 10101;
        ai.flags = ApplicationInfo.FLAG_INSTALLED;
        PackageInfo pi = new PackageInfo();
        pi.packageName = ai.packageName;
        pi.applicationInfo = ai;
        pi.requestedPermissions = new String[]{"af.shizuku.plus.permission.API_V23"};
        shadowOf(context.getPackageManager()).installPackage(pi);
        shadowOf(context.getPackageManager()).setPackagesForUid(10101, ai.packageName);
        StandInServer.start(0);
    }

    private static AppItemHolder firstApp(RecyclerView apps) {
        for (int i = 0; i < apps.getChildCount(); i++) {
            RecyclerView.ViewHolder h = apps.getChildViewHolder(apps.getChildAt(i));
            if (h instanceof AppItemHolder) return (AppItemHolder) h;
        }
        return null;
    }

    @Test
    public void aGrantInAppManagementShowsAtTheTopOfTheActivityLog() throws Exception {
        installAlpha();
        try {
            ApplicationManagementActivity management = Robolectric.buildActivity(ApplicationManagementActivity.class).setup().get();
            RecyclerView apps = management.recyclerView;
            Launcher.waitFor("the app's row", () -> firstApp(apps) != null && firstApp(apps).binding.switchWidget.isEnabled());
            firstApp(apps).itemView.performClick();

            FragmentActivity log = (FragmentActivity) openFromAdvanced("activity_log");
            assertTrue(log instanceof ActivityLogActivity);
            ActivityLogFragment fragment = (ActivityLogFragment) log.getSupportFragmentManager().getFragments().get(0);
            RecyclerView list = fragment.getView().findViewById(af.shizuku.manager.R.id.recycler_view);
            Launcher.waitFor("the grant at the top", () -> firstRow(list) != null
                    && "Tap: Grant".equals(((TextView) log.findViewById(af.shizuku.manager.R.id.action)).getText().toString()));
            View top = firstRow(list).itemView;
            assertEquals("com.example.alpha", ((TextView) top.findViewById(af.shizuku.manager.R.id.package_name)).getText().toString());
            Launcher.waitFor("the app's label", () -> "Alpha Notes".equals(((TextView) top.findViewById(af.shizuku.manager.R.id.app_name)).getText().toString()));
        } finally {
            StandInServer.running().stopSelf();
        }
    }

    @Test
    public void theAppDatabaseUpdateShowsTheBadgesInAppManagementAtOnce() throws Exception {
        byte[][] db = {("{\"apps\": {\"com.example.alpha\": {\"description\": \"Notes\", \"enhancements\": "
                + "[{\"key\": \"dark\", \"title\": \"Dark\", \"description\": \"a dark theme\"}]}}}").getBytes(StandardCharsets.UTF_8)};
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/apps.json", exchange -> {
            exchange.sendResponseHeaders(200, db[0].length);
            exchange.getResponseBody().write(db[0]);
            exchange.close();
        });
        http.start();
        installAlpha();
        try {
            AppPreferences.preferences.edit().putString("app_database_url", "http://127.0.0.1:" + http.getAddress().getPort() + "/apps.json").commit();
            SettingsActivity settings = SettingsScreens.open();
            AdvancedSettingsFragment advanced = (AdvancedSettingsFragment) SettingsScreens.openPage(settings, "nav_advanced");
            advanced.findPreference("update_app_database").performClick();
            Launcher.waitFor("the update", () -> "App database updated".equals(ShadowToast.getTextOfLatestToast()));

            RecyclerView apps = Robolectric.buildActivity(ApplicationManagementActivity.class).setup().get().recyclerView;
            Launcher.waitFor("the badge", () -> firstApp(apps) != null && firstApp(apps).binding.appContext.getVisibility() == View.VISIBLE);

            // An update that no longer lists the app takes its badge away.
            db[0] = "{\"apps\": {\"com.example.beta\": {\"description\": \"Other\"}}}".getBytes(StandardCharsets.UTF_8);
            ShadowToast.reset();
            advanced.findPreference("update_app_database").performClick();
            Launcher.waitFor("the second update", () -> "App database updated".equals(ShadowToast.getTextOfLatestToast()));
            RecyclerView after = Robolectric.buildActivity(ApplicationManagementActivity.class).setup().get().recyclerView;
            Launcher.waitFor("the app's row", () -> firstApp(after) != null);
            assertEquals(View.GONE, firstApp(after).binding.appContext.getVisibility());
        } finally {
            http.stop(0);
            StandInServer.running().stopSelf();
            app.context.SettingsRoute.known.clear();
        }
    }

    @Test
    public void snippetsAddEditRunAndDeleteByLongPress() throws Exception {
        FragmentActivity activity = (FragmentActivity) openFromAdvanced("script_snippets");
        assertTrue(activity instanceof ScriptingActivity);
        ScriptingFragment fragment = (ScriptingFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = fragment.getView().findViewById(af.shizuku.manager.R.id.recycler_view);

        // Add from the empty list's button.
        Launcher.waitFor("the empty state", () -> fragment.emptyState.getVisibility() == View.VISIBLE);
        fragment.emptyState.binding.action.performClick();
        fillAndSave("Greet", "echo hello");
        Launcher.waitFor("the new snippet", () -> fragment.adapter.getCurrentList().size() == 1 && firstRow(list) != null);
        // A second one from the app bar's Add item.
        activity.findViewById(af.shizuku.manager.R.id.action_add_snippet).performClick();
        fillAndSave("Second", "true");
        Launcher.waitFor("the second snippet", () -> fragment.adapter.getCurrentList().size() == 2);
        firstRow(list).itemView.performLongClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.waitFor("one snippet", () -> fragment.adapter.getCurrentList().size() == 1 && firstRow(list) != null);

        // Edit: a tap on the row opens the dialog filled in.
        firstRow(list).itemView.performClick();
        fillAndSave("Greet and fail", "echo hi; echo err >&2; exit 3");
        Launcher.waitFor("the edited snippet", () -> fragment.adapter.getCurrentList().size() == 1
                && "Greet and fail".equals(((ScriptSnippetRoom) fragment.adapter.getCurrentList().get(0)).title)
                && firstRow(list) != null);

        // Run: the output and the exit code show.
        ((ScriptSnippetViewHolder) firstRow(list)).binding.second.performClick();
        Launcher.waitFor("the run's output", () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(android.R.id.message) != null
                && ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString().contains("Exit code"));
        assertEquals("hi\nerr\n\nExit code: 3", ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
        latestDialog().dismiss();

        // Delete: a long press asks, and the list empties.
        firstRow(list).itemView.performLongClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.waitFor("the empty list", () -> fragment.adapter.getCurrentList().isEmpty()
                && fragment.emptyState.getVisibility() == View.VISIBLE);
    }
}
