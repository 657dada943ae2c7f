package app.context;

public final class AppMetadataCompanion {
    /**
     * Returns the shared singleton; no new serializer per call.
     */
    public final gd.a_2 serializer() {
        return AppMetadataSerializer.INSTANCE;
    }
}
