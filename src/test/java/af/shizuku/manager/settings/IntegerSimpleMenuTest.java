package af.shizuku.manager.settings;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.widget.ListView;

import androidx.preference.PreferenceFragmentCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import dhizuku.AppPreferences;

/** A simple-menu row: its popup lists the entries and the one clicked is stored as an int. */
@RunWith(RobolectricTestRunner.class)
public class IntegerSimpleMenuTest {

    @Test
    public void clickedEntryIsStoredAsInt() {
        SettingsActivity activity = SettingsScreens.open();
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) SettingsScreens.openPage(activity, "nav_ui");
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.entries, "@array/night_mode_entries")
                .addAttribute(android.R.attr.entryValues, "@array/night_mode_int_values")
                .addAttribute(android.R.attr.summary, "Mode: %s")
                .build();
        IntegerSimpleMenuPreference menu = new IntegerSimpleMenuPreference(activity, attrs);
        menu.setKey("menu_mode");
        menu.setOrder(-1);
        page.getPreferenceScreen().addPreference(menu);
        ShadowLooper.idleMainLooper();
        page.getListView().measure(0, 0);
        page.getListView().layout(0, 0, 1000, 3000);
        menu.performClick();
        ListView list = menu.popupMenu.popup.getListView();
        list.performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, AppPreferences.preferences.getInt("menu_mode", 0));
        assertEquals("Mode: " + activity.getString(af.shizuku.manager.R.string.dark_theme_on), menu.getSummary().toString());
    }
}
