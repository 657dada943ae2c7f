package app.context;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.internal.PluginExceptionsKt;

/** The remote app database: each app's metadata by package name, as RemoteDbAppsSerializer reads it. */
public final class RemoteDbApps {
    /** The element serializer RemoteDbAppsSerializer looks up: ProviderFactory kind 0, the map of apps. */
    public static final Lazy[] serializers = {
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(0))
    };

    public final Map<String, RemoteAppMetadata> apps;

    /** seen is 1 when apps was read; apps is required. */
    public RemoteDbApps(int seen, Map<String, RemoteAppMetadata> apps) {
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RemoteDbAppsSerializer.INSTANCE.getDescriptor());
        }
        this.apps = apps;
    }
}
