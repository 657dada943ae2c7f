package app.ui.bridge;

/**
 * A view binding of three views of one layout (which views, the inflating caller says), with the
 * kind of layout they were taken from where the caller names one. The home screen's app
 * management card: primary is the icon, secondary the summary, tertiary the title.
 */
public final class ResourceHolder {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final int kind;

    public ResourceHolder(Object primary, Object secondary, Object tertiary) {
        this(primary, secondary, tertiary, 0);
    }

    public ResourceHolder(Object primary, Object secondary, Object tertiary, int kind) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.kind = kind;
    }
}
