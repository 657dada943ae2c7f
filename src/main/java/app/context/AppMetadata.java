package app.context;

import java.util.List;

/** Known facts about another app: a description and the enhancements it can take. */
public final class AppMetadata {
    public final String description;
    public final List<AppEnhancement> potentialEnhancements;

    public AppMetadata(String description, List<AppEnhancement> potentialEnhancements) {
        this.description = description;
        this.potentialEnhancements = potentialEnhancements;
    }
}
