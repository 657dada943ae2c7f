package adb;

import java.io.IOException;
import java.security.GeneralSecurityException;

/** Brings an AdbConnection up before its services are used. */
public final class AdbConnector {

    private AdbConnector() {}

    public static void connect(AdbConnection connection) throws IOException, GeneralSecurityException {
        connection.connect();
    }
}
