package af.shizuku.manager.starter;

/** The start command ran in the root shell but the server did not start. */
public final class StartRootFailedException extends Exception {

    public StartRootFailedException(String message) {
        super(message);
    }
}
