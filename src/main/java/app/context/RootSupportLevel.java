/*
 * Lists three levels of root support, with a lazily built enum serializer.
 */
package app.context;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public enum RootSupportLevel {
    FULL,
    PARTIAL,
    ROOT_REQUIRED;

    public static final RootSupportLevelCompanion Companion = new RootSupportLevelCompanion();
    /**
     * In PUBLICATION mode racing threads may each build the serializer, but only the first stored
     * value is kept.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(1));
}
