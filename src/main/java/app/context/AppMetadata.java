package app.context;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** Known facts about another app: a description and the enhancements it can take. */
public final class AppMetadata {
    /** The element serializers AppMetadataSerializer looks up: the enhancement list and the root support level. */
    public static final Lazy[] serializers = {
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(AppEnhancementSerializer.INSTANCE)),
            null,
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> RootSupportLevel.Companion.serializer()),
            null
    };

    public final String description;
    public final List<AppEnhancement> potentialEnhancements;
    public final boolean isVerified;
    public final String suPathSettingNav;
    public final RootSupportLevel rootSupportLevel;
    public final boolean supportsShizukuNatively;

    public AppMetadata(String description, List<AppEnhancement> potentialEnhancements) {
        this.description = description;
        this.potentialEnhancements = potentialEnhancements;
        this.isVerified = false;
        this.suPathSettingNav = null;
        this.rootSupportLevel = null;
        this.supportsShizukuNatively = false;
    }

    /** AppMetadataSerializer's: seen holds a bit per element read; only description is required. */
    public AppMetadata(int seen, String description, List<AppEnhancement> potentialEnhancements, boolean isVerified,
            String suPathSettingNav, RootSupportLevel rootSupportLevel, boolean supportsShizukuNatively) {
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, AppMetadataSerializer.INSTANCE.getDescriptor());
        }
        this.description = description;
        this.potentialEnhancements = (seen & 2) != 0 ? potentialEnhancements : Collections.emptyList();
        this.isVerified = isVerified;
        this.suPathSettingNav = suPathSettingNav;
        this.rootSupportLevel = rootSupportLevel;
        this.supportsShizukuNatively = supportsShizukuNatively;
    }
}
