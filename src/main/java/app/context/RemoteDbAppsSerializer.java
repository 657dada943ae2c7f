/*
 * Reads and writes RemoteDbApps as a structure with one required element, apps, a map whose
 * serializer sits lazily in slot 0 of RemoteDbApps.serializers. Decoding loops until the decoder
 * reports no more elements, then passes a presence bit mask and the map to the constructor.
 * Encoding always writes the map.
 */
package app.context;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.Map;

public final class RemoteDbAppsSerializer implements GeneratedSerializer {
    public static final RemoteDbAppsSerializer INSTANCE = new RemoteDbAppsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        RemoteDbAppsSerializer serializer = INSTANCE;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("af.shizuku.manager.database.AppContextManager.RemoteDbApps", serializer, 1);

        // false marks apps as required, not optional.
        desc.addElement("apps", false);

        descriptor = desc;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);

        Map apps = null;
        // Bit 1 is set once apps has been read; a structure with no elements yields 0 and a null
        // map.
        int flags = 0;
        int index = 0;
        while (true) {
            index = composite.decodeElementIndex(desc);
            Lazy[] serializers;
            switch (index) {
                case -1:
                    composite.endStructure(desc);

                    return new RemoteDbApps(flags, apps);
                case 0:
                    serializers = RemoteDbApps.serializers;
                    // The map read so far, null at first, is passed as the previous value the
                    // decoder may merge into if apps appears twice.
                    apps = (Map) (composite.decodeSerializableElement(desc, 0, (KSerializer) (serializers[0].getValue()), apps));
                    flags = flags | 1;
                    break;
                default:
                    // Any index other than 0 or -1 ends decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Forces the lazy slot, so calling this builds the map serializer if it does not exist
        // yet.
        Lazy[] serializers = RemoteDbApps.serializers;
        return new KSerializer[]{
                (KSerializer) (serializers[0].getValue())
        };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /** The encoding half, which the first commit's copy does not hold, writes what deserialize reads. */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        RemoteDbApps dbApps = (RemoteDbApps) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Written without a default check because apps is required.
        output.encodeSerializableElement(desc, 0, (KSerializer) RemoteDbApps.serializers[0].getValue(), dbApps.apps);
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so the array is empty.
        return new KSerializer[0];
    }
}
