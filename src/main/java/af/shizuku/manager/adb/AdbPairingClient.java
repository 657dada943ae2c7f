package af.shizuku.manager.adb;

import adb.AdbKey;
import adb.WrongPairingCodeException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import pairing.Spake2Context;

/**
 * Pairs this app's ADB key with adbd's wireless debugging: connects to the pairing port, runs the
 * key exchange with the pairing code, sends this app's public key and keeps the peer's.
 */
public final class AdbPairingClient {

    private static final int VERSION = 1;
    private static final int TYPE_SPAKE2_MSG = 0;
    private static final int TYPE_PEER_INFO = 1;
    /** PeerInfo: one type byte (0 = RSA public key) and its data, 8192 bytes in all. */
    private static final int PEER_INFO_SIZE = 8192;

    private final String host;
    private final int port;
    private final String pairingCode;
    private final AdbKey key;
    /** The peer's PeerInfo once paired. */
    public byte[] peerInfo;

    public AdbPairingClient(String host, int port, String pairingCode, AdbKey key) {
        this.host = host;
        this.port = port;
        this.pairingCode = pairingCode;
        this.key = key;
    }

    /** Returns true once both sides hold each other's key; a wrong code throws WrongPairingCodeException. */
    public boolean start() throws IOException, GeneralSecurityException, WrongPairingCodeException {
        try (Socket socket = new Socket(host, port)) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());

            Spake2Context spake2 = new Spake2Context(pairingCode.getBytes(StandardCharsets.UTF_8));
            writePacket(out, TYPE_SPAKE2_MSG, spake2.generateMessage());
            byte[] keyMaterial = spake2.processMessage(readPacket(in, TYPE_SPAKE2_MSG));

            byte[] ours = new byte[PEER_INFO_SIZE];
            byte[] publicKey = key.getAdbPublicKey();
            System.arraycopy(publicKey, 0, ours, 1, publicKey.length);
            writePacket(out, TYPE_PEER_INFO, encrypt(keyMaterial, ours));

            byte[] theirs = readPacket(in, TYPE_PEER_INFO);
            try {
                peerInfo = decrypt(keyMaterial, theirs);
            } catch (GeneralSecurityException e) {
                throw new WrongPairingCodeException(e);
            }
            return true;
        }
    }

    private static void writePacket(DataOutputStream out, int type, byte[] payload) throws IOException {
        out.writeByte(VERSION);
        out.writeByte(type);
        out.writeInt(payload.length);
        out.write(payload);
        out.flush();
    }

    private static byte[] readPacket(DataInputStream in, int type) throws IOException {
        int version = in.readUnsignedByte();
        int actual = in.readUnsignedByte();
        if (version != VERSION || actual != type) {
            throw new IOException("Unexpected pairing packet " + version + "/" + actual);
        }
        byte[] payload = new byte[in.readInt()];
        in.readFully(payload);
        return payload;
    }

    static byte[] encrypt(byte[] key, byte[] plain) throws GeneralSecurityException {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(plain);
        byte[] result = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, result, 0, iv.length);
        System.arraycopy(sealed, 0, result, iv.length, sealed.length);
        return result;
    }

    static byte[] decrypt(byte[] key, byte[] sealed) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, sealed, 0, 12));
        return cipher.doFinal(sealed, 12, sealed.length - 12);
    }
}
