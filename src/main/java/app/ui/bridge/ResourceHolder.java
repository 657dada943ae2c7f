package app.ui.bridge;

/** A page's root and two of its views, with the kind of page they were taken from. */
public final class ResourceHolder {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final int kind;

    public ResourceHolder(Object primary, Object secondary, Object tertiary, int kind) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.kind = kind;
    }
}
