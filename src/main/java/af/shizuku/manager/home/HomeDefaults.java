package af.shizuku.manager.home;

/** Defaults of the home screen's start actions. */
public final class HomeDefaults {
    /** The start mode used when none is chosen. */
    public static final int DEFAULT_MODE = 0;

    private HomeDefaults() {}
}
