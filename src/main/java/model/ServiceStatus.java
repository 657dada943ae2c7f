package model;

/** The server's status as the home cards show it: whether it runs, its uid and its version. */
public final class ServiceStatus {
    public final boolean running;
    public final int uid;
    public final int version;
    /** Negative when the server reports no minor version. */
    public final int minorVersion;

    public ServiceStatus(boolean running, int uid, int version, int minorVersion) {
        this.running = running;
        this.uid = uid;
        this.version = version;
        this.minorVersion = minorVersion;
    }
}
