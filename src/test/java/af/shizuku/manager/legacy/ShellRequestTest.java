package af.shizuku.manager.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Base64;

import androidx.test.core.app.ApplicationProvider;

import app.shizuku.api.ShizukuPermissions;
import app.shizuku.support.CryptoUtils;

import dhizuku.AppPreferences;

import af.shizuku.manager.Launcher;
import android.app.Dialog;
import org.robolectric.shadows.ShadowDialog;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import af.shizuku.manager.R;
import af.shizuku.manager.server.StandInServer;

/**
 * The shell's binder request: with the stored token sealed in its auth extra the requester gets
 * the server's binder and the app's APK path; with another token it gets nothing and the auth
 * notification is posted. The sealed token opens to the stored one; an altered or foreign one
 * opens to nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellRequestTest {

    @After
    public void stop() {
        if (StandInServer.running() != null) StandInServer.running().stopSelf();
    }

    /** The requesting app's side: the transaction the binder hand-over sends it. */
    static final class Requester extends Binder {
        IBinder received;
        String apkPath;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            received = data.readStrongBinder();
            apkPath = data.readString();
            return true;
        }
    }

    private static Requester request(String auth) {
        Requester requester = new Requester();
        Bundle data = new Bundle();
        data.putBinder("binder", requester);
        Intent intent = new Intent("af.shizuku.manager.intent.action.REQUEST_BINDER")
                .setPackage(ApplicationProvider.getApplicationContext().getPackageName())
                .putExtra("auth", auth).putExtra("data", data);
        Robolectric.buildActivity(ShellRequestHandlerActivity.class, intent).create();
        return requester;
    }

    @Test
    public void theRightTokenGetsTheBinderAndAWrongOnePostsTheNotification() {
        Context context = ApplicationProvider.getApplicationContext();
        StandInServer.start(2000);
        NotificationManager notifications = context.getSystemService(NotificationManager.class);

        Requester allowed = request(CryptoUtils.encrypt(AppPreferences.getToken()));
        assertSame(ShizukuPermissions.binder, allowed.received);
        assertEquals(context.getApplicationInfo().sourceDir, allowed.apkPath);
        assertEquals(0, shadowOf(notifications).size());

        Requester refused = request(CryptoUtils.encrypt("not the token"));
        assertNull(refused.received);
        Notification posted = shadowOf(notifications).getNotification(1450);
        assertEquals(context.getString(R.string.notification_auth_invalid_title),
                posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("auth_errors", posted.getChannelId());
    }

    /** The shell consent dialog for a request; a tap on the button, then what the requester got. */
    private static Requester consent(int button) throws Exception {
        Requester requester = new Requester();
        Bundle data = new Bundle();
        data.putBinder("binder", requester);
        Intent intent = new Intent("af.shizuku.manager.intent.action.REQUEST_BINDER").putExtra("data", data);
        ShellConsentActivity activity = Robolectric.buildActivity(ShellConsentActivity.class, intent).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        Launcher.waitFor("the answer, and the screen ends", () -> !dialog.isShowing() && activity.isFinishing());
        return requester;
    }

    @Test
    public void shellConsentAllowHandsTheBinderOverAndDenyDoesNot() throws Exception {
        StandInServer.start(2000);
        assertNull(consent(R.id.shell_consent_deny).received);
        assertSame(ShizukuPermissions.binder, consent(R.id.shell_consent_allow).received);
    }

    @Test
    public void theSealedTokenOpensToTheStoredOne() {
        String token = AppPreferences.getToken();
        assertEquals(token, AppPreferences.getToken());

        String auth = CryptoUtils.encrypt(token);
        assertNotNull(auth);
        // a fresh IV each time
        assertNotEquals(auth, CryptoUtils.encrypt(token));
        assertEquals(token, CryptoUtils.decrypt(auth));

        byte[] altered = Base64.decode(auth, Base64.NO_WRAP);
        altered[altered.length - 1] ^= 1;
        assertNull(CryptoUtils.decrypt(Base64.encodeToString(altered, Base64.NO_WRAP)));
        assertNull(CryptoUtils.decrypt("c2hvcnQ="));
    }
}
