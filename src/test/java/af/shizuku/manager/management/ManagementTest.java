package af.shizuku.manager.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import af.shizuku.manager.Launcher;
import af.shizuku.manager.R;
import af.shizuku.manager.authorization.RequestPermissionActivity;
import af.shizuku.manager.legacy.LegacyIsNotSupportedActivity;
import af.shizuku.manager.server.StandInServer;

import app.context.ActivityLogRecord;
import app.context.ActivityLogger;
import app.shizuku.support.IconHelper;

/** The app management screen lists the client apps, grants and revokes them, and searches. */
@RunWith(RobolectricTestRunner.class)
public class ManagementTest {
    private static final String PERMISSION = "af.shizuku.plus.permission.API_V23";

    private ActivityController<ApplicationManagementActivity> controller;

    private static PackageInfo client(String packageName, String label, int uid) {
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = packageName;
        ai.nonLocalizedLabel = label;
        ai.uid = uid;
        ai.flags = ApplicationInfo.FLAG_INSTALLED;
        PackageInfo pi = new PackageInfo();
        pi.packageName = packageName;
        pi.applicationInfo = ai;
        pi.requestedPermissions = new String[]{PERMISSION};
        pi.firstInstallTime = uid;
        return pi;
    }

    @Before
    public void installClients() {
        Context context = ApplicationProvider.getApplicationContext();
        PackageManager pm = context.getPackageManager();
        shadowOf(pm).installPackage(client("com.example.alpha", "Alpha Notes", 10101));
        shadowOf(pm).installPackage(client("com.example.beta", "Beta Terminal", 10102));
        shadowOf(pm).setPackagesForUid(10101, "com.example.alpha");
        shadowOf(pm).setPackagesForUid(10102, "com.example.beta");
        // An app that asks for nothing of the server is not listed.
        PackageInfo other = client("com.example.other", "Other App", 10103);
        other.requestedPermissions = null;
        shadowOf(pm).installPackage(other);
        StandInServer.start(0);
    }

    @After
    public void stop() {
        if (controller != null) controller.pause().stop().destroy();
        if (StandInServer.running() != null) StandInServer.running().stopSelf();
    }


    private static List<String> listedPackages(ApplicationManagementActivity activity) {
        List<String> names = new ArrayList<>();
        for (Object item : activity.adapter.items) {
            if (item instanceof PackageInfo) names.add(((PackageInfo) item).packageName);
        }
        return names;
    }

    private static AppItemHolder row(ApplicationManagementActivity activity, String packageName) {
        RecyclerView list = activity.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof AppItemHolder && ((PackageInfo) ((AppItemHolder) holder).item).packageName.equals(packageName)) {
                return (AppItemHolder) holder;
            }
        }
        return null;
    }

    private static ToggleAllViewHolder toggleAll(ApplicationManagementActivity activity) {
        RecyclerView list = activity.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof ToggleAllViewHolder) return (ToggleAllViewHolder) holder;
        }
        return null;
    }

    private static boolean granted(int uid) {
        return (StandInServer.running().getFlagsForUid(uid, 2) & 2) == 2;
    }

    @Test
    public void listsGrantsRevokesAndSearches() throws Exception {
        controller = Robolectric.buildActivity(ApplicationManagementActivity.class).setup();
        ApplicationManagementActivity activity = controller.get();

        Launcher.waitFor("the two client apps", () -> listedPackages(activity).size() == 2
                && row(activity, "com.example.alpha") != null && row(activity, "com.example.beta") != null);
        assertEquals(List.of("com.example.alpha", "com.example.beta"), listedPackages(activity));
        assertEquals("Alpha Notes", row(activity, "com.example.alpha").binding.title.getText().toString());
        assertEquals("Beta Terminal", row(activity, "com.example.beta").binding.title.getText().toString());
        assertEquals("com.example.beta", row(activity, "com.example.beta").binding.summary.getText().toString());
        assertTrue(activity.adapter.items.get(0) instanceof SectionHeader);
        assertTrue(activity.adapter.items.get(1) instanceof ToggleAllItem);
        assertEquals(8, activity.emptyState.getVisibility());

        // Tap: granted, on the server and on the row's switch.
        assertFalse(granted(10101));
        Launcher.waitFor("the switch enabled", () -> row(activity, "com.example.alpha").binding.switchWidget.isEnabled());
        row(activity, "com.example.alpha").itemView.performClick();
        Launcher.waitFor("the grant", () -> granted(10101));
        Launcher.waitFor("the switch on", () -> row(activity, "com.example.alpha").binding.switchWidget.isChecked());
        assertFalse(granted(10102));

        // Tap again: revoked.
        row(activity, "com.example.alpha").itemView.performClick();
        Launcher.waitFor("the revoke", () -> !granted(10101));
        Launcher.waitFor("the switch off", () -> !row(activity, "com.example.alpha").binding.switchWidget.isChecked());

        // The toggle-all card grants every listed app, and a second tap revokes them all.
        Launcher.waitFor("the toggle-all card", () -> toggleAll(activity) != null);
        toggleAll(activity).itemView.performClick();
        Launcher.waitFor("all granted", () -> granted(10101) && granted(10102));
        Launcher.waitFor("the card's switch on", () -> toggleAll(activity).binding.toggleSwitch.isChecked());
        toggleAll(activity).itemView.performClick();
        Launcher.waitFor("all revoked", () -> !granted(10101) && !granted(10102));

        // A long press starts selection mode; a tap then selects instead of granting.
        row(activity, "com.example.alpha").itemView.performLongClick();
        Launcher.waitFor("selection mode", () -> activity.adapter.showHidden && row(activity, "com.example.beta") != null);
        row(activity, "com.example.beta").itemView.performClick();
        assertEquals(java.util.Set.of("com.example.alpha", "com.example.beta"), activity.adapter.selectedPackages);
        assertFalse(granted(10102));
        assertEquals("2 selected", activity.getSupportActionBar().getTitle().toString());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.adapter.showHidden);
        assertEquals("Manage apps", activity.getSupportActionBar().getTitle().toString());
        assertFalse(activity.actionMode.isEnabled());
        assertTrue(activity.adapter.selectedPackages.isEmpty());

        // Filter by grant, and sort the newest install first.
        StandInServer.running().grantPermission("com.example.beta", PERMISSION);
        activity.viewModel.setFilter(AppFilter.GRANTED);
        Launcher.waitFor("the granted apps", () -> listedPackages(activity).equals(List.of("com.example.beta")));
        activity.viewModel.setFilter(AppFilter.DENIED);
        Launcher.waitFor("the denied apps", () -> listedPackages(activity).equals(List.of("com.example.alpha")));
        activity.viewModel.setFilter(AppFilter.ALL);
        activity.viewModel.setSortOrder(AppSortOrder.LAST_INSTALLED);
        Launcher.waitFor("newest first", () -> listedPackages(activity).equals(List.of("com.example.beta", "com.example.alpha")));
        activity.viewModel.setSortOrder(AppSortOrder.NAME_ASC);
        StandInServer.running().revokePermission("com.example.beta", PERMISSION);

        // Search narrows the list by label.
        EditText search = activity.findViewById(R.id.search);
        search.setText("beta");
        Launcher.waitFor("the search result", () -> listedPackages(activity).equals(List.of("com.example.beta")));
        // With the one listed app granted, the toggle-all card revokes it.
        StandInServer.running().grantPermission("com.example.beta", PERMISSION);
        Launcher.waitFor("the toggle-all card", () -> toggleAll(activity) != null);
        toggleAll(activity).itemView.performClick();
        Launcher.waitFor("the one app revoked", () -> !granted(10102));
        search.setText("nothing like this");
        Launcher.waitFor("the empty state", () -> listedPackages(activity).isEmpty() && activity.emptyState.getVisibility() == 0);
        search.setText("");
        Launcher.waitFor("the full list", () -> listedPackages(activity).size() == 2);
    }

    /** A server older than API 11: the toggle-all card reads each app's grant per user (UserPermissions). */
    @Test
    public void legacyServerToggleAllReadsTheGrants() throws Exception {
        StandInServer.start(0, "10.5");
        controller = Robolectric.buildActivity(ApplicationManagementActivity.class).setup();
        ApplicationManagementActivity activity = controller.get();

        Launcher.waitFor("the toggle-all card", () -> toggleAll(activity) != null && listedPackages(activity).size() == 2);
        toggleAll(activity).itemView.performClick();
        Launcher.waitFor("all granted", () -> granted(10101) && granted(10102));
        Launcher.waitFor("the card's switch on", () -> toggleAll(activity).binding.toggleSwitch.isChecked());
        toggleAll(activity).itemView.performClick();
        Launcher.waitFor("all revoked", () -> !granted(10101) && !granted(10102));
        Launcher.waitFor("the card's switch off", () -> !toggleAll(activity).binding.toggleSwitch.isChecked());
    }

    @Test
    public void swipeHintRunsOnce() throws Exception {
        controller = Robolectric.buildActivity(ApplicationManagementActivity.class).setup();
        ApplicationManagementActivity activity = controller.get();
        Launcher.waitFor("the rows", () -> row(activity, "com.example.alpha") != null);
        org.robolectric.shadows.ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idleFor(java.time.Duration.ofMillis(600));
        android.view.View hint = activity.findViewById(R.id.hint_icon_left);
        assertTrue(hint != null && hint.isShown());
        android.view.View card = (android.view.View) hint.getParent().getParent();
        assertEquals(activity.getContentRoot(), card.getParent());
        main.idleFor(java.time.Duration.ofMillis(1000));
        assertEquals(0f, card.getTranslationY(), 0f);
        // It leaves by itself after 4 s.
        main.idleFor(java.time.Duration.ofMillis(4000));
        assertEquals(null, activity.findViewById(R.id.hint_icon_left));

        // The next time the screen opens, no hint.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(ApplicationManagementActivity.class).setup();
        ApplicationManagementActivity again = controller.get();
        Launcher.waitFor("the rows again", () -> row(again, "com.example.alpha") != null);
        main.idleFor(java.time.Duration.ofMillis(1000));
        assertEquals(null, again.findViewById(R.id.hint_icon_left));
    }

    /** Long-presses the row (the first enters selection mode) until its context menu shows; returns its titles. */
    private static AlertDialog contextMenu(ApplicationManagementActivity activity, String packageName) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        if (!activity.adapter.showHidden) row(activity, packageName).itemView.performLongClick();
        Launcher.waitFor("selection mode", () -> row(activity, packageName) != null);
        row(activity, packageName).itemView.performLongClick();
        Launcher.waitFor("the context menu", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void choose(AlertDialog menu, String title) {
        android.widget.ListView list = menu.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(title + " not in the menu");
    }

    private static boolean frozen(String packageName) {
        try {
            return StandInServer.running().getActivityManagerPlus().isHidden(packageName);
        } catch (android.os.RemoteException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void contextMenuFreezesUnfreezesAndOpensAppInfo() throws Exception {
        StandInServer.running().setFeatureEnabled("core_plus", true);
        StandInServer.running().setFeatureEnabled("activity_manager_plus", true);
        controller = Robolectric.buildActivity(ApplicationManagementActivity.class).setup();
        ApplicationManagementActivity activity = controller.get();
        Launcher.waitFor("the rows", () -> row(activity, "com.example.alpha") != null);

        choose(contextMenu(activity, "com.example.alpha"), "Freeze App (Disable)");
        Launcher.waitFor("frozen", () -> frozen("com.example.alpha"));
        Launcher.waitFor("the toast", () -> "App frozen".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(frozen("com.example.beta"));

        choose(contextMenu(activity, "com.example.alpha"), "Unfreeze App (Enable)");
        Launcher.waitFor("unfrozen", () -> !frozen("com.example.alpha"));

        choose(contextMenu(activity, "com.example.alpha"), "App info");
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", info.getAction());
        assertEquals("package:com.example.alpha", info.getDataString());
    }

    @Test
    public void enhancementsDialogSavesTheChoices() throws Exception {
        app.context.SettingsRoute.known.put("com.example.alpha", new app.context.AppMetadata("Notes",
                List.of(new app.context.AppEnhancement("dark", "Dark", "a dark theme"), new app.context.AppEnhancement("sync", "Sync", "syncs notes"))));
        try {
            controller = Robolectric.buildActivity(ApplicationManagementActivity.class).setup();
            ApplicationManagementActivity activity = controller.get();
            Launcher.waitFor("the badge", () -> row(activity, "com.example.alpha") != null
                    && row(activity, "com.example.alpha").binding.appContext.getVisibility() == 0);
            row(activity, "com.example.alpha").binding.appContext.performClick();
            Launcher.waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.getListView().isShown());
            assertEquals("Sync: syncs notes", dialog.getListView().getAdapter().getItem(1).toString());
            dialog.getListView().performItemClick(null, 1, 1);
            assertTrue(dhizuku.AppPreferences.isEnhancementApplied("com.example.alpha", "sync"));
            assertFalse(dhizuku.AppPreferences.isEnhancementApplied("com.example.alpha", "dark"));
            dialog.getListView().performItemClick(null, 1, 1);
            assertFalse(dhizuku.AppPreferences.isEnhancementApplied("com.example.alpha", "sync"));
        } finally {
            app.context.SettingsRoute.known.clear();
        }
    }

    /** After a restart, the database that the last update kept gives its app a badge at once. */
    @Test
    public void theKeptDatabaseGivesItsAppABadgeAfterARestart() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        java.nio.file.Files.write(new java.io.File(context.getFilesDir(), "app_database.json").toPath(),
                "{\"apps\": {\"com.example.alpha\": {\"description\": \"Notes\"}}}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // the app's next start, in a new process: its Application starts again
        ((android.app.Application) context).onCreate();
        dhizuku.AppPreferences.preferences.edit().putBoolean("onboarding_seen", true).commit();
        // the launcher's activity hands on to the home screen
        android.app.Activity main = Robolectric.buildActivity(af.shizuku.manager.MainActivity.class, Launcher.launcherIntent()).setup().get();
        ActivityController<af.shizuku.manager.home.HomeActivity> homeController = Robolectric.buildActivity(
                af.shizuku.manager.home.HomeActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        android.app.Activity home = homeController.get();
        Launcher.waitFor("the card", () -> Launcher.find(home, "0 apps authorized") != null);
        android.view.View card = Launcher.find(home, "0 apps authorized");
        while (!card.hasOnClickListeners()) card = (android.view.View) card.getParent();
        card.performClick();
        ApplicationManagementActivity activity = (ApplicationManagementActivity) Launcher.follow(shadowOf(home).getNextStartedActivity());
        Launcher.waitFor("the rows", () -> row(activity, "com.example.alpha") != null && row(activity, "com.example.beta") != null);
        assertEquals(android.view.View.VISIBLE, row(activity, "com.example.alpha").binding.appContext.getVisibility());
        assertEquals(android.view.View.GONE, row(activity, "com.example.beta").binding.appContext.getVisibility());
        // the home screen ends, and with it its listener on the server state, which later tests change
        homeController.pause().stop().destroy();
    }

    private static void answerRequest(String packageName, int uid, int button) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(context, RequestPermissionActivity.class)
                .putExtra("uid", uid).putExtra("pid", 4242).putExtra("requestCode", 7)
                .putExtra("applicationInfo", context.getPackageManager().getApplicationInfo(packageName, 0));
        ActivityController<RequestPermissionActivity> request =
                Robolectric.buildActivity(RequestPermissionActivity.class, intent).setup();
        Launcher.waitFor("the request dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString().contains("Beta Terminal"));
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(request.get().isFinishing());
        request.destroy();
    }

    @Test
    public void tapGrantAndRevokeAreLogged() throws Exception {
        // the logger as the app wires it, without its database
        ActivityLogger.appContext = ApplicationProvider.getApplicationContext();
        ActivityLogger.logSink = new IconHelper();
        ActivityLogger.logBuffer.clear();
        ActivityLogger.enabled.set(true);
        try {
            controller = Robolectric.buildActivity(ApplicationManagementActivity.class).setup();
            ApplicationManagementActivity activity = controller.get();
            Launcher.waitFor("the switch enabled", () -> row(activity, "com.example.alpha") != null
                    && row(activity, "com.example.alpha").binding.switchWidget.isEnabled());
            row(activity, "com.example.alpha").itemView.performClick();
            Launcher.waitFor("the grant logged", () -> ActivityLogger.logBuffer.size() == 1);
            assertTrue(granted(10101));
            ActivityLogRecord entry = ActivityLogger.logBuffer.get(0);
            assertEquals("Alpha Notes", entry.appName);
            assertEquals("com.example.alpha", entry.packageName);
            assertEquals("Tap: Grant", entry.action);

            Launcher.waitFor("the switch on", () -> row(activity, "com.example.alpha").binding.switchWidget.isChecked());
            row(activity, "com.example.alpha").itemView.performClick();
            Launcher.waitFor("the revoke logged", () -> ActivityLogger.logBuffer.size() == 2);
            assertFalse(granted(10101));
            assertEquals("Tap: Revoke", ActivityLogger.logBuffer.get(0).action);
        } finally {
            ActivityLogger.enabled.set(false);
            ActivityLogger.logSink = null;
            ActivityLogger.logBuffer.clear();
        }
    }

    @Test
    public void permissionRequestAllowAndDeny() throws Exception {
        answerRequest("com.example.beta", 10102, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(granted(10102));
        answerRequest("com.example.beta", 10102, DialogInterface.BUTTON_POSITIVE);
        assertTrue(granted(10102));
        assertFalse(granted(10101));
    }

    private static AlertDialog legacyDialog(String callerPackage) throws Exception {
        ActivityController<LegacyIsNotSupportedActivity> legacy = Robolectric.buildActivity(LegacyIsNotSupportedActivity.class);
        shadowOf(legacy.get()).setCallingActivity(new ComponentName(callerPackage, callerPackage + ".Main"));
        legacy.setup();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void legacyCallerIsToldTheInterfaceIsGone() throws Exception {
        // A client app starts it for a result from its own process.
        Context context = ApplicationProvider.getApplicationContext();
        assertTrue(context.getPackageManager().getActivityInfo(new ComponentName(context, LegacyIsNotSupportedActivity.class), 0).exported);
        AlertDialog plain = legacyDialog("com.example.beta");
        assertEquals("Beta Terminal is not supported",
                ((android.widget.TextView) plain.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(8, plain.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        plain.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(plain.isShowing());
    }
}
