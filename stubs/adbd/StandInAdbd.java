// Stand-in for the device's adbd: no such host exists here. It listens on a loopback port and
// answers only what the app's ADB client sends: CNXN with AUTH (token, signature, public key),
// the services "shell:<command>" (run by StandInShell as uid 2000, so a start command starts the
// stand-in server as adb) and "tcpip:<port>" (adbd goes on listening on that port), and the
// wireless-debugging pairing handshake on a pairing port with a code (the key exchange through
// the pairing.Spake2Context stand-in; a paired key is then allowed to connect).
package adbd;

import af.shizuku.manager.server.StandInShell;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import pairing.Spake2Context;

public final class StandInAdbd {

  private static final int CNXN = 0x4e584e43, AUTH = 0x48545541, OPEN = 0x4e45504f,
      OKAY = 0x59414b4f, CLSE = 0x45534c43, WRTE = 0x45545257;
  private static final byte[] SHA1_DIGEST_INFO = {
      0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14};

  /** Keys adbd lets in: paired ones and ones offered with AUTH RSAPUBLICKEY (the user allowed them). */
  public final List<PublicKey> keys = new CopyOnWriteArrayList<>();
  /** Every service opened, in order. */
  public final List<String> services = new CopyOnWriteArrayList<>();
  private volatile ServerSocket server;
  private volatile ServerSocket pairingServer;

  /** Starts listening on a free loopback port. */
  public StandInAdbd() throws IOException {
    listen(0);
  }

  public int port() {
    return server.getLocalPort();
  }

  private void listen(int port) throws IOException {
    ServerSocket socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    server = socket;
    Thread thread = new Thread(() -> {
      while (!socket.isClosed()) {
        try {
          Socket client = socket.accept();
          new Thread(() -> serve(client), "adbd-conn").start();
        } catch (IOException e) {
          return;
        }
      }
    }, "adbd");
    thread.setDaemon(true);
    thread.start();
  }

  public void close() throws IOException {
    server.close();
    if (pairingServer != null) pairingServer.close();
  }

  private void serve(Socket socket) {
    try (Socket s = socket) {
      DataInputStream in = new DataInputStream(s.getInputStream());
      OutputStream out = new BufferedOutputStream(s.getOutputStream());
      byte[] token = new byte[20];
      new SecureRandom().nextBytes(token);
      while (true) {
        Msg m = Msg.read(in);
        if (m.command == CNXN) {
          new Msg(AUTH, 1, 0, token).write(out);
        } else if (m.command == AUTH && m.arg0 == 2) {
          if (verifies(token, m.data)) {
            connected(out);
          } else {
            new Msg(AUTH, 1, 0, token).write(out);
          }
        } else if (m.command == AUTH && m.arg0 == 3) {
          keys.add(parseAdbPublicKey(m.data));
          connected(out);
        } else if (m.command == OPEN) {
          String destination = new String(m.data, StandardCharsets.UTF_8).replace("\u0000", "");
          services.add(destination);
          int localId = 1000 + services.size();
          new Msg(OKAY, localId, m.arg0, null).write(out);
          if (destination.startsWith("shell:")) {
            StandInShell.run(destination.substring(6), 2000, line -> write(out, localId, m.arg0, line + "\n"));
            new Msg(CLSE, localId, m.arg0, null).write(out);
          } else if (destination.startsWith("tcpip:")) {
            int port = Integer.parseInt(destination.substring(6));
            write(out, localId, m.arg0, "restarting in TCP mode port: " + port + "\n");
            // adbd restarts: every connection drops and it listens on the new port.
            server.close();
            listen(port);
            return;
          } else {
            new Msg(CLSE, localId, m.arg0, null).write(out);
          }
        }
        // OKAY and CLSE from the client need no answer here.
      }
    } catch (IOException | GeneralSecurityException | InterruptedException e) {
      // the client went away
    }
  }

  private static void connected(OutputStream out) throws IOException {
    new Msg(CNXN, 0x01000001, 1024 * 1024, "device::ro.product.name=standin;\u0000".getBytes(StandardCharsets.UTF_8)).write(out);
  }

  private static void write(OutputStream out, int localId, int remoteId, String text) {
    try {
      new Msg(WRTE, localId, remoteId, text.getBytes(StandardCharsets.UTF_8)).write(out);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  private boolean verifies(byte[] token, byte[] signature) {
    byte[] expected = new byte[SHA1_DIGEST_INFO.length + token.length];
    System.arraycopy(SHA1_DIGEST_INFO, 0, expected, 0, SHA1_DIGEST_INFO.length);
    System.arraycopy(token, 0, expected, SHA1_DIGEST_INFO.length, token.length);
    for (PublicKey key : keys) {
      try {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        if (Arrays.equals(expected, cipher.doFinal(signature))) return true;
      } catch (GeneralSecurityException e) {
        // not this key
      }
    }
    return false;
  }

  /** Reads adbd's public key form: Base64 of {len, n0inv, n[len], rr[len], e} (little endian), a name. */
  static PublicKey parseAdbPublicKey(byte[] data) throws GeneralSecurityException {
    String text = new String(data, StandardCharsets.UTF_8).replace("\u0000", "").trim();
    ByteBuffer b = ByteBuffer.wrap(Base64.getDecoder().decode(text.split(" ")[0])).order(ByteOrder.LITTLE_ENDIAN);
    int words = b.getInt();
    b.getInt();
    byte[] n = new byte[words * 4];
    for (int i = 0; i < words; i++) {
      int w = b.getInt();
      int at = n.length - 4 * (i + 1);
      n[at] = (byte) (w >>> 24);
      n[at + 1] = (byte) (w >>> 16);
      n[at + 2] = (byte) (w >>> 8);
      n[at + 3] = (byte) w;
    }
    b.position(b.position() + words * 4);
    int e = b.getInt();
    return KeyFactory.getInstance("RSA").generatePublic(
        new RSAPublicKeySpec(new BigInteger(1, n), BigInteger.valueOf(e)));
  }

  /** Turns on pairing with code; returns the pairing port. A client with the right code gets its key allowed. */
  public int startPairing(String code) throws IOException {
    ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    pairingServer = socket;
    Thread thread = new Thread(() -> {
      while (!socket.isClosed()) {
        try (Socket client = socket.accept()) {
          pair(client, code);
        } catch (IOException | GeneralSecurityException e) {
          // a failed pairing closes the connection
        }
      }
    }, "adbd-pairing");
    thread.setDaemon(true);
    thread.start();
    return socket.getLocalPort();
  }

  private void pair(Socket socket, String code) throws IOException, GeneralSecurityException {
    DataInputStream in = new DataInputStream(socket.getInputStream());
    DataOutputStream out = new DataOutputStream(socket.getOutputStream());
    Spake2Context spake2 = new Spake2Context(code.getBytes(StandardCharsets.UTF_8));
    byte[] theirMessage = readPacket(in, 0);
    writePacket(out, 0, spake2.generateMessage());
    byte[] key = spake2.processMessage(theirMessage);
    // The client's PeerInfo is read first: with the right code its key is allowed before adbd
    // answers. adbd's own PeerInfo goes back either way; with a wrong code the client cannot
    // decrypt it.
    byte[] theirs = readPacket(in, 1);
    try {
      Cipher decipher = Cipher.getInstance("AES/GCM/NoPadding");
      decipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, theirs, 0, 12));
      byte[] peerInfo = decipher.doFinal(theirs, 12, theirs.length - 12);
      keys.add(parseAdbPublicKey(Arrays.copyOfRange(peerInfo, 1, peerInfo.length)));
    } catch (GeneralSecurityException e) {
      // wrong code: the key is not allowed
    }
    byte[] ours = new byte[8192];
    byte[] guid = "adb-standin-guid".getBytes(StandardCharsets.UTF_8);
    ours[0] = 1; // ADB_DEVICE_GUID
    System.arraycopy(guid, 0, ours, 1, guid.length);
    byte[] iv = new byte[12];
    new SecureRandom().nextBytes(iv);
    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
    byte[] sealed = cipher.doFinal(ours);
    byte[] packet = new byte[12 + sealed.length];
    System.arraycopy(iv, 0, packet, 0, 12);
    System.arraycopy(sealed, 0, packet, 12, sealed.length);
    writePacket(out, 1, packet);
  }

  private static void writePacket(DataOutputStream out, int type, byte[] payload) throws IOException {
    out.writeByte(1);
    out.writeByte(type);
    out.writeInt(payload.length);
    out.write(payload);
    out.flush();
  }

  private static byte[] readPacket(DataInputStream in, int type) throws IOException {
    if (in.readUnsignedByte() != 1 || in.readUnsignedByte() != type) throw new IOException("bad packet");
    byte[] payload = new byte[in.readInt()];
    in.readFully(payload);
    return payload;
  }

  private static final class Msg {
    final int command, arg0, arg1;
    final byte[] data;

    Msg(int command, int arg0, int arg1, byte[] data) {
      this.command = command;
      this.arg0 = arg0;
      this.arg1 = arg1;
      this.data = data == null ? new byte[0] : data;
    }

    static Msg read(DataInputStream in) throws IOException {
      byte[] raw = new byte[24];
      in.readFully(raw);
      ByteBuffer h = ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN);
      int command = h.getInt(), arg0 = h.getInt(), arg1 = h.getInt(), length = h.getInt();
      byte[] data = new byte[length];
      in.readFully(data);
      return new Msg(command, arg0, arg1, data);
    }

    void write(OutputStream out) throws IOException {
      int sum = 0;
      for (byte b : data) sum += b & 0xff;
      ByteBuffer h = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
      h.putInt(command).putInt(arg0).putInt(arg1).putInt(data.length).putInt(sum).putInt(~command);
      synchronized (out) {
        out.write(h.array());
        out.write(data);
        out.flush();
      }
    }
  }
}
