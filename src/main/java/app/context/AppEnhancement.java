package app.context;

import kotlinx.serialization.internal.PluginExceptionsKt;

/** One enhancement an app can take: its key, title and description. */
public final class AppEnhancement {
    public final String key;
    public final String title;
    public final String description;

    public AppEnhancement(String key, String title, String description) {
        this.key = key;
        this.title = title;
        this.description = description;
    }

    /** AppEnhancementSerializer's: seen holds a bit per element read; all three are required. */
    public AppEnhancement(int seen, String key, String title, String description) {
        if ((seen & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, AppEnhancementSerializer.INSTANCE.getDescriptor());
        }
        this.key = key;
        this.title = title;
        this.description = description;
    }
}
