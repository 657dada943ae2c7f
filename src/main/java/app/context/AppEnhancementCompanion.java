package app.context;

public final class AppEnhancementCompanion {
    /**
     * Returns the shared singleton; no new serializer per call.
     */
    public final gd.a_2 serializer() {
        return AppEnhancementSerializer.INSTANCE;
    }
}
