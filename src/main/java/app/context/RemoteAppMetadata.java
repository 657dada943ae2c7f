package app.context;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** One app's entry in the remote app database (RemoteDbApps), as RemoteAppMetadataSerializer reads it. */
public final class RemoteAppMetadata {
    /** The element serializers RemoteAppMetadataSerializer looks up: the enhancement list. */
    public static final Lazy[] serializers = {
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(AppEnhancementSerializer.INSTANCE)),
            null,
            null,
            null
    };

    public final String description;
    public final List<AppEnhancement> enhancements;
    public final boolean verified;
    public final String rootSupport;
    public final boolean shizukuAware;

    /** seen holds a bit per element read; only description is required. */
    public RemoteAppMetadata(int seen, String description, List<AppEnhancement> enhancements, boolean verified,
            String rootSupport, boolean shizukuAware) {
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RemoteAppMetadataSerializer.INSTANCE.getDescriptor());
        }
        this.description = description;
        this.enhancements = (seen & 2) != 0 ? enhancements : Collections.emptyList();
        this.verified = verified;
        this.rootSupport = (seen & 8) != 0 ? rootSupport : "";
        this.shizukuAware = shizukuAware;
    }
}
