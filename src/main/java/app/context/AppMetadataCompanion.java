/*
 * Returns the shared AppMetadataSerializer singleton for AppMetadata values.
 */
package app.context;

import kotlinx.serialization.KSerializer;

public final class AppMetadataCompanion {
    public final KSerializer serializer() {
        return AppMetadataSerializer.INSTANCE;
    }
}
