package af.shizuku.manager.settings;

import af.shizuku.manager.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import dhizuku.AppPreferences;

/** The app picker row: its dialog lists the installed apps and OK stores the picked one. */
@RunWith(RobolectricTestRunner.class)
public class AppPickerTest {

    @Test
    public void pickerListsInstalledAppsAndStoresThePickedOne() throws InterruptedException {
        SettingsActivity activity = SettingsScreens.open();
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.notes";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.nonLocalizedLabel = "Example Notes";
        shadowOf(activity.getPackageManager()).installPackage(app);
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) SettingsScreens.openPage(activity, "nav_advanced");
        AppPickerPreference picker = new AppPickerPreference(activity, null);
        picker.setKey("picked_apps");
        picker.setTitle("Apps");
        page.getPreferenceScreen().addPreference(picker);
        picker.performClick();
        // the dialog shows once the app list is loaded off the main thread
        Launcher.waitFor("the picker", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(af.shizuku.manager.R.id.list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        CheckBox row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = (CheckBox) list.getChildAt(i);
            if (box.getText().toString().equals("Example Notes")) row = box;
        }
        row.performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("com.example.notes", AppPreferences.preferences.getString("picked_apps", null));
        assertTrue(picker.getSummary().toString().startsWith("1 "));
    }
}
