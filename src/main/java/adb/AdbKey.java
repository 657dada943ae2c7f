package adb;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;

/** The app's RSA key for adbd: loaded from its store, or made and stored on first use. */
public final class AdbKey {

    /** DER prefix of a SHA-1 DigestInfo: adbd's token is signed as a SHA-1 digest. */
    private static final byte[] SHA1_DIGEST_INFO = {
        0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14
    };
    private static final int KEY_WORDS = 2048 / 32;

    private final RSAPrivateCrtKey privateKey;
    public final RSAPublicKey publicKey;

    public AdbKey(PreferenceAdbKeyStore store) throws AdbKeyStoreException {
        try {
            byte[] stored = store.get();
            PrivateKey key;
            if (stored == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                key = generator.generateKeyPair().getPrivate();
                store.put(key.getEncoded());
            } else {
                key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(stored));
            }
            privateKey = (RSAPrivateCrtKey) key;
            publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA")
                    .generatePublic(new RSAPublicKeySpec(privateKey.getModulus(), privateKey.getPublicExponent()));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new AdbKeyStoreException("Cannot load the ADB key", e);
        }
    }

    /** Signs adbd's AUTH token. */
    public byte[] sign(byte[] token) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, privateKey);
        cipher.update(SHA1_DIGEST_INFO);
        return cipher.doFinal(token);
    }

    /** The public key in adbd's form: Base64 of its RSA struct, a space, the name, and a NUL. */
    public byte[] getAdbPublicKey() {
        BigInteger n = publicKey.getModulus();
        BigInteger r32 = BigInteger.ONE.shiftLeft(32);
        BigInteger n0inv = n.remainder(r32).modInverse(r32).negate().mod(r32);
        BigInteger rr = BigInteger.ONE.shiftLeft(KEY_WORDS * 32 * 2).mod(n);
        ByteBuffer buffer = ByteBuffer.allocate(4 + 4 + KEY_WORDS * 4 * 2 + 4).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(KEY_WORDS);
        buffer.putInt(n0inv.intValue());
        putWords(buffer, n);
        putWords(buffer, rr);
        buffer.putInt(publicKey.getPublicExponent().intValue());
        String text = Base64.encodeToString(buffer.array(), Base64.NO_WRAP) + " shizuku@af.shizuku.manager\u0000";
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static void putWords(ByteBuffer buffer, BigInteger value) {
        BigInteger mask = BigInteger.ONE.shiftLeft(32).subtract(BigInteger.ONE);
        for (int i = 0; i < KEY_WORDS; i++) {
            buffer.putInt(value.shiftRight(i * 32).and(mask).intValue());
        }
    }
}
