package af.shizuku.manager.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import app.shizuku.support.CryptoUtils;

import dhizuku.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import af.shizuku.manager.server.StandInServer;

/**
 * The shell request's auth extra: the stored token sealed by CryptoUtils (the form the home
 * screen's command carries) opens to that token; an altered or foreign one opens to nothing.
 * ShellRequestHandlerActivity itself stays out of the build (its success path is
 * io.sentry.config.a_2.sendShizukuBinder).
 */
@RunWith(RobolectricTestRunner.class)
public class ShellRequestTest {

    @After
    public void stop() {
        if (StandInServer.running() != null) StandInServer.running().stopSelf();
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
