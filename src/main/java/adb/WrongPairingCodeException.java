package adb;

/** The pairing peer's reply could not be read with the key made from the code: the code is wrong. */
public class WrongPairingCodeException extends Exception {

    public WrongPairingCodeException(Throwable cause) {
        super("Wrong pairing code", cause);
    }
}
