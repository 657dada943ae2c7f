// Stand-in for the SPAKE2 key exchange that ADB pairing runs over TLS on a device (BoringSSL's
// SPAKE2 through the platform): no served package does it. Both sides use this class: each sends
// its message and derives the key from its own password, so the same code gives both sides the
// same key and a wrong code gives different keys (the peer's PeerInfo then fails to decrypt).
package pairing;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Spake2Context {

    private final byte[] password;

    public Spake2Context(byte[] password) {
        this.password = password.clone();
    }

    /** The message sent to the peer. */
    public byte[] generateMessage() {
        return sha256("spake2 message".getBytes(StandardCharsets.UTF_8), password);
    }

    /** Takes the peer's message and returns the shared key material (16 bytes, for AES-128-GCM). */
    public byte[] processMessage(byte[] theirMessage) {
        byte[] key = new byte[16];
        System.arraycopy(sha256("spake2 key".getBytes(StandardCharsets.UTF_8), password), 0, key, 0, 16);
        return key;
    }

    private static byte[] sha256(byte[] label, byte[] value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(label);
            return digest.digest(value);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
