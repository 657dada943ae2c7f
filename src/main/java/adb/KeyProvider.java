package adb;

import android.content.SharedPreferences;
import android.util.Base64;

import dhizuku.AppPreferences;

import java.security.GeneralSecurityException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Lazy initializers by kind. Kind 15 is the AES key CryptoUtils seals the shell auth token with:
 * kept, like the ADB key (PreferenceAdbKeyStore), Base64 in the app's preferences, and made on
 * first use.
 */
public final class KeyProvider implements kotlin.jvm.functions.Function0<Object> {

    private static final String KEY = "token_key";

    public final int kind;

    public KeyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        SharedPreferences preferences = AppPreferences.preferences;
        String stored = preferences.getString(KEY, null);
        if (stored != null) {
            return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        }
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            SecretKey key = generator.generateKey();
            preferences.edit().putString(KEY, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit();
            return key;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot make the token key", e);
        }
    }
}
