/*
 * Returns RootSupportLevel's enum serializer, building it on first call through its Lazy holder.
 */
package app.context;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class RootSupportLevelCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) RootSupportLevel.serializerLazy).getValue();
    }
}
