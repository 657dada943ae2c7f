package adb;

/** The ADB key could not be read from or written to its store. */
public class AdbKeyStoreException extends Exception {

    public AdbKeyStoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
