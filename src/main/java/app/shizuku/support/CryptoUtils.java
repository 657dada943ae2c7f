/*
 * Encrypts and decrypts strings with AES-GCM under one lazily created key, packing the IV and
 * ciphertext into a single Base64 string. Both methods return null instead of throwing when
 * anything fails.
 */
package app.shizuku.support;

import android.util.Base64;

import adb.KeyProvider;
import java.nio.charset.Charset;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CryptoUtils {
    /**
     * The key comes from KeyProvider and is created on first use by either method, not when the
     * class loads.
     */
    public static final Lazy secretKey;

    static {
        KeyProvider keyProvider = new KeyProvider(15);
        secretKey = LazyKt.lazy(keyProvider);
    }

    // Input is Base64 of a 12-byte IV followed by the GCM ciphertext.
    public static String decrypt(String encoded) {
        try {
            byte[] bArrDecode = Base64.decode(encoded, 2);
            // Shorter input cannot hold the IV, so null is returned before any cipher work.
            if (bArrDecode.length < 12) return null;
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            byte[] copyRange = java.util.Arrays.copyOfRange(bArrDecode, 0, 12);
            byte[] copyRange2 = java.util.Arrays.copyOfRange(bArrDecode, 12, bArrDecode.length);
            GCMParameterSpec gCMParameterSpec = new GCMParameterSpec(128, copyRange);
            // Mode 2 is DECRYPT_MODE with a 128-bit tag. A wrong key or altered bytes make doFinal
            // throw, and the catch turns that into null.
            cipher.init(2, (SecretKey) secretKey.getValue(), gCMParameterSpec);
            byte[] bArrDoFinal = cipher.doFinal(copyRange2);
            return new String(bArrDoFinal, kotlin.text.Charsets.UTF_8);
        } catch (Exception unused) {
            return null;
        }
    }

    public static String encrypt(String value) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is ENCRYPT_MODE. With no IV given, the cipher makes a new one for each call,
            // which getIV reads back so it can be stored in front of the ciphertext.
            cipher.init(1, (SecretKey) secretKey.getValue());
            byte[] iv = cipher.getIV();
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] enc = cipher.doFinal(value.getBytes(charset));
            byte[] bArr = new byte[iv.length + enc.length];
            System.arraycopy(iv, 0, bArr, 0, iv.length);
            System.arraycopy(enc, 0, bArr, iv.length, enc.length);
            return Base64.encodeToString(bArr, 2);
        } catch (Exception unused) {
            return null;
        }
    }
}
