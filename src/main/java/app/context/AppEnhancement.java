package app.context;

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
}
