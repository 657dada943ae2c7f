package app.context;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * invoke() returns a value chosen by kind. Kinds 3 and 4 always throw, and any kind outside 0..8
 * yields a new LazyListState(0, 0).
 * Kind 0 is RemoteDbApps' map of apps, kind 1 RootSupportLevel's enum serializer.
 */
public final class ProviderFactory implements Function0 {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, RemoteAppMetadataSerializer.INSTANCE);
            }
            case 1: {
                RootSupportLevel[] values = RootSupportLevel.values();
                return new EnumSerializer("af.shizuku.manager.database.AppContextManager.RootSupportLevel", values);
            }
            case 2: {
                return Boolean.TRUE;
            }
            case 4:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 6: {
                return Integer.valueOf(2);
            }
            // The library providers merged into this class (kinds 3, 5, 7 and 8) stand in
            // left-out/.
            case 3:
            case 5:
            case 7:
            case 8:
                throw new IllegalArgumentException("kind " + kind);
            default:
                return new LazyListState(0, 0);
        }
    }
}
