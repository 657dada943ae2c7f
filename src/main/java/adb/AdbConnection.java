package adb;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A connection to adbd on this device (127.0.0.1) at port, authenticated with key. */
public final class AdbConnection implements Closeable {

    private static final String HOST = "127.0.0.1";

    private final int port;
    private final AdbKey key;
    private Socket socket;
    private DataInputStream in;
    private OutputStream out;
    private int nextLocalId = 1;

    public AdbConnection(int port, AdbKey key) {
        this.port = port;
        this.key = key;
    }

    /** Opens the socket and does the CNXN/AUTH handshake: the token is signed, else the public key is offered. */
    public void connect() throws IOException, GeneralSecurityException {
        socket = new Socket(HOST, port);
        socket.setTcpNoDelay(true);
        in = new DataInputStream(socket.getInputStream());
        out = new BufferedOutputStream(socket.getOutputStream());
        new AdbMessage(AdbMessage.A_CNXN, AdbMessage.A_VERSION, AdbMessage.MAX_PAYLOAD,
                "host::\u0000".getBytes(StandardCharsets.UTF_8)).writeTo(out);
        boolean signed = false;
        while (true) {
            AdbMessage message = AdbMessage.read(in);
            if (message.command == AdbMessage.A_CNXN) {
                return;
            }
            if (message.command != AdbMessage.A_AUTH || message.arg0 != AdbMessage.AUTH_TOKEN) {
                throw new IOException("Unexpected ADB message " + Integer.toHexString(message.command));
            }
            if (!signed) {
                signed = true;
                new AdbMessage(AdbMessage.A_AUTH, AdbMessage.AUTH_SIGNATURE, 0, key.sign(message.data)).writeTo(out);
            } else {
                new AdbMessage(AdbMessage.A_AUTH, AdbMessage.AUTH_RSAPUBLICKEY, 0, key.getAdbPublicKey()).writeTo(out);
            }
        }
    }

    /**
     * Opens the service destination (e.g. "shell:cmd", "tcpip:5555"), hands each block of its
     * output to callback, and returns when the service closes its stream.
     */
    public void execute(String destination, Function1<byte[], Unit> callback) throws IOException {
        int localId = nextLocalId++;
        new AdbMessage(AdbMessage.A_OPEN, localId, 0,
                (destination + "\u0000").getBytes(StandardCharsets.UTF_8)).writeTo(out);
        while (true) {
            AdbMessage message = AdbMessage.read(in);
            if (message.arg1 != localId) continue;
            switch (message.command) {
                case AdbMessage.A_WRTE:
                    if (callback != null) callback.invoke(message.data);
                    new AdbMessage(AdbMessage.A_OKAY, localId, message.arg0, null).writeTo(out);
                    break;
                case AdbMessage.A_CLSE:
                    new AdbMessage(AdbMessage.A_CLSE, localId, message.arg0, null).writeTo(out);
                    return;
                default:
                    break;
            }
        }
    }

    @Override
    public void close() throws IOException {
        if (socket != null) socket.close();
    }
}
