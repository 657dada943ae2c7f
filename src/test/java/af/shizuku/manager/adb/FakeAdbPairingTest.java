package af.shizuku.manager.adb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import listeners.ChoiceListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;

/** The fake ADB consent dialog: Allow and Deny (or cancel) answer the waiting server and close. */
@RunWith(RobolectricTestRunner.class)
public class FakeAdbPairingTest {

    private FakeAdbPairingActivity open(CountDownLatch latch) {
        FakeAdbPairingActivity.pairingLatch = latch;
        FakeAdbPairingActivity.dialogShowing.set(true);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FakeAdbPairingActivity.class)
                .putExtra("pubKey", "QAAAAM0x");
        ActivityController<FakeAdbPairingActivity> c = Robolectric.buildActivity(FakeAdbPairingActivity.class, intent);
        return c.setup().get();
    }

    @Test
    public void allowReleasesTheServerWithConsent() {
        CountDownLatch latch = new CountDownLatch(1);
        FakeAdbPairingActivity activity = open(latch);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        // the key's SHA-256, byte by byte
        String fingerprint = "25:54:60:EC:3E:86:BE:E1:89:7C:C1:69:2D:3F:8F:56:E6:27:5E:24:A3:C0:3C:77:80:98:AC:A5:A4:6C:F5:21";
        assertTrue(message.getText().toString().endsWith("RSA key fingerprint:\n" + fingerprint));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, latch.getCount());
        assertTrue(ChoiceListener.allowed);
        assertFalse(FakeAdbPairingActivity.dialogShowing.get());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void denyAndCancelRefuse() {
        CountDownLatch latch = new CountDownLatch(1);
        FakeAdbPairingActivity activity = open(latch);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, latch.getCount());
        assertFalse(ChoiceListener.allowed);
        assertTrue(activity.isFinishing());

        ChoiceListener.allowed = true;
        CountDownLatch second = new CountDownLatch(1);
        FakeAdbPairingActivity other = open(second);
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(0, second.getCount());
        assertFalse(ChoiceListener.allowed);
        assertTrue(other.isFinishing());
    }
}
