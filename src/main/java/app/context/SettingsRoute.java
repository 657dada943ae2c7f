package app.context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** What the app knows about other apps (description, enhancements), by package name. */
public final class SettingsRoute {
    public static final SettingsRoute INSTANCE = new SettingsRoute();

    /** Filled by whatever loads the app metadata; empty until then. */
    public static final Map<String, AppMetadata> known = new ConcurrentHashMap<>();

    private SettingsRoute() {}

    /** The metadata of the package, or null when none is known. */
    public static AppMetadata find(String packageName) {
        return known.get(packageName);
    }
}
