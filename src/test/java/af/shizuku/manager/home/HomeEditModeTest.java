package af.shizuku.manager.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import af.shizuku.manager.Launcher;
import af.shizuku.manager.R;
import dhizuku.AppPreferences;

/** The home screen's edit mode: a card hidden by its remove button comes back from the menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeEditModeTest {

    private static final String CARD = "Start via Wireless debugging";

    /** The card (its container) that shows the wireless-debugging title. */
    private static View card(Activity activity) {
        View view = Launcher.find(activity, CARD);
        while (!(view instanceof MaterialCardView)) view = (View) view.getParent();
        return view;
    }

    @Test
    public void aCardHiddenInEditModeComesBackFromTheMenu() throws InterruptedException {
        AppPreferences.preferences.edit().putBoolean("onboarding_seen", true).commit();
        HomeActivity home = (HomeActivity) Launcher.start();
        Launcher.waitFor("the card", () -> Launcher.find(home, CARD) != null);
        assertTrue(card(home).performLongClick());
        assertEquals(home.getString(R.string.home_edit_mode_hint), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        View remove = card(home).findViewById(R.id.remove_btn);
        assertEquals(View.VISIBLE, remove.getVisibility());

        remove.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Set.of(String.valueOf(HomeCardAdapter.CARD_WIRELESS_ADB)), AppPreferences.getHiddenCards());
        assertNull(Launcher.find(home, CARD));

        assertTrue(Shadows.shadowOf(home).clickMenuItem(R.id.action_restore_cards));
        Launcher.waitFor("the card back", () -> Launcher.find(home, CARD) != null);
        assertEquals(View.GONE, card(home).findViewById(R.id.remove_btn).getVisibility());
    }
}
