/*
 * Returns the shared RemoteDbAppsSerializer singleton for RemoteDbApps values.
 */
package app.context;

import kotlinx.serialization.KSerializer;

public final class RemoteDbAppsCompanion {
    public final KSerializer serializer() {
        return RemoteDbAppsSerializer.INSTANCE;
    }
}
