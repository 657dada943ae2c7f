package af.shizuku.manager.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.preference.PreferenceFragmentCompat;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import af.shizuku.manager.Launcher;
import af.shizuku.manager.server.StandInServer;
import af.shizuku.manager.server.StandInShell;
import app.context.SettingsRoute;

/** The root compatibility screen from the settings' Root integration page, and the su bridge. */
@RunWith(RobolectricTestRunner.class)
public class RootCompatibilityTest {

    private static PackageInfo app(String packageName, String label, String... permissions) {
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = packageName;
        ai.nonLocalizedLabel = label;
        ai.flags = ApplicationInfo.FLAG_INSTALLED;
        PackageInfo pi = new PackageInfo();
        pi.packageName = packageName;
        pi.applicationInfo = ai;
        pi.requestedPermissions = permissions;
        return pi;
    }

    @Before
    public void setUp() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        shadowOf(context.getPackageManager()).installPackage(app("com.example.rootshell", "Root Shell"));
        shadowOf(context.getPackageManager()).installPackage(app("com.example.sutool", "SU Tool", "com.example.permission.ACCESS_SUPERUSER"));
        // The app database as the Advanced page's update keeps it.
        Files.write(new File(context.getFilesDir(), "app_database.json").toPath(), ("{\"apps\": {"
                + "\"com.example.rootshell\": {\"description\": \"A terminal\", \"root_support\": \"root_required\"},"
                + "\"com.example.backup\": {\"description\": \"Backups\", \"root_support\": \"partial\"}}}")
                .getBytes(StandardCharsets.UTF_8));
        // read as the app's start reads it (the database was kept before this start)
        SettingsRoute.load(context);
        for (File f : StandInShell.DEVICE_TMP.listFiles() == null ? new File[0] : StandInShell.DEVICE_TMP.listFiles()) f.delete();
        StandInServer.start(0);
    }

    @After
    public void stop() {
        if (StandInServer.running() != null) StandInServer.running().stopSelf();
    }

    private static RootCompatibilityActivity open() throws InterruptedException {
        SettingsActivity settings = SettingsScreens.open();
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) SettingsScreens.openPage(settings, "nav_root_integration");
        page.findPreference("root_compatibility_hub").performClick();
        RootCompatibilityActivity activity = (RootCompatibilityActivity) Launcher.follow(shadowOf(settings).getNextStartedActivity());
        Launcher.waitFor("the list", () -> !activity.adapter.items.isEmpty());
        return activity;
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void listsTheRootAppsWithTheirSupportLevelAndDeploysTheBridge() throws Exception {
        RootCompatibilityActivity activity = open();
        List<String> text = Launcher.screenText(activity);
        assertTrue(text.toString(), text.containsAll(List.of("Known root apps", "Root Shell", "Requires root",
                "Backup", "Partly needs root", "Other apps asking for root", "SU Tool", "Installed app that asks for root")));
        assertEquals("/data/local/tmp/su", activity.exportName);
        assertTrue(new File(StandInShell.DEVICE_TMP, "su").canExecute());
        assertTrue(new File(StandInShell.DEVICE_TMP, "rish_shizuku.dex").exists());
        // Up ends the screen, back to Settings.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    /** The first clickable Compose text of the screen that reads text (a row's action). */
    private static SemanticsNode composeText(View view, String text) {
        if (view instanceof ViewRootForTest) {
            return clickableNode(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SemanticsNode node = composeText(((ViewGroup) view).getChildAt(i), text);
                if (node != null) return node;
            }
        }
        return null;
    }

    private static SemanticsNode clickableNode(SemanticsNode node, String text) {
        Object texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null && texts.toString().contains(text)
                && SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickableNode(child, text);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the first Compose text of the screen that reads text. */
    @SuppressWarnings("unchecked")
    private static boolean clickComposeText(View view, String text) {
        SemanticsNode node = composeText(view, text);
        if (node == null) return false;
        ((AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>) SemanticsConfigurationKt.getOrNull(
                node.getConfig(), SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        return true;
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void setUpRunsTheBridgeForTheAppAndSaysSo() throws Exception {
        RootCompatibilityActivity activity = open();
        ShadowLooper.idleMainLooper();
        // The row's two actions stand apart.
        View screen = activity.getWindow().getDecorView();
        assertFalse(composeText(screen, "Set up").getBoundsInRoot().overlaps(composeText(screen, "Copy su path").getBoundsInRoot()));
        assertTrue(clickComposeText(activity.getWindow().getDecorView(), "Set up"));
        Launcher.waitFor("the setup", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Root Shell is set up with the su bridge", ShadowToast.getTextOfLatestToast());

        assertTrue(new File(StandInShell.DEVICE_TMP, "su").delete());
        ShadowToast.reset();
        assertTrue(clickComposeText(activity.getWindow().getDecorView(), "Set up"));
        Launcher.waitFor("the setup", () -> ShadowToast.getLatestToast() != null);
        assertEquals("The setup failed", ShadowToast.getTextOfLatestToast());
    }

    private static String selfTest(RootCompatibilityActivity activity) throws InterruptedException {
        ShadowDialog.reset();
        shadowOf(activity).clickMenuItem(Menu.FIRST);
        Launcher.waitFor("the self-test", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void selfTestSaysOkThroughTheBridgeAndFailWhenItIsMissing() throws Exception {
        RootCompatibilityActivity activity = open();
        String report = selfTest(activity);
        assertTrue(report, report.startsWith("The su bridge works."));
        assertTrue(report, report.contains("uid="));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(report.substring(report.indexOf("\n\n") + 2), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        assertTrue(new File(StandInShell.DEVICE_TMP, "su").delete());
        report = selfTest(activity);
        assertTrue(report, report.startsWith("The su bridge does not work."));
        assertFalse(report, report.contains("uid="));
    }

    @Test
    public void withTheServiceStoppedNothingIsDeployedAndTheSelfTestFails() throws Exception {
        StandInServer.running().stopSelf();
        RootCompatibilityActivity activity = open();
        assertEquals(null, activity.exportName);
        assertFalse(new File(StandInShell.DEVICE_TMP, "su").exists());
        String report = selfTest(activity);
        assertTrue(report, report.startsWith("The su bridge does not work.\n\nservice: not running"));
    }

    @Test
    public void anAppInstalledWhileTheScreenIsOpenIsListed() throws Exception {
        RootCompatibilityActivity activity = open();
        assertFalse(activity.adapter.items.toString().contains("com.example.newsu"));
        shadowOf(activity.getPackageManager()).installPackage(app("com.example.newsu", "New SU", "android.permission.ACCESS_SUPERUSER"));
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.example.newsu")));
        Launcher.waitFor("the reload", () -> activity.adapter.items.toString().contains("App(packageName=com.example.newsu)"));
    }

    private static void clickRow(RootCompatibilityActivity activity, String packageName) {
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(af.shizuku.manager.R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof app.dispatch2.AppViewHolder
                    && packageName.equals(((app.dispatch2.AppViewHolder) holder).binding.appPackage.getText().toString())) {
                holder.itemView.performClick();
            }
        }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aRowOpensTheAppOrItsStorePage() throws Exception {
        RootCompatibilityActivity activity = open();
        clickRow(activity, "com.example.rootshell");
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        assertEquals("package:com.example.rootshell", details.getDataString());
        clickRow(activity, "com.example.backup");
        assertEquals("market://details?id=com.example.backup", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
