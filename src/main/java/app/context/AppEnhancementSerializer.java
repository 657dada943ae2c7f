/*
 * Converts AppEnhancement values to and from any kotlinx.serialization format as a structure of
 * three required strings: key, title and description. The static descriptor fixes the element
 * names at indices 0 to 2, and deserialize, childSerializers and serialize all rely on that order.
 * Decoding takes elements in whatever order the format yields them and records which ones arrived
 * in a bit mask that goes to the AppEnhancement constructor.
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

public final class AppEnhancementSerializer implements GeneratedSerializer {
    public static final AppEnhancementSerializer INSTANCE = new AppEnhancementSerializer();
    /**
     * Built in the static block after INSTANCE is assigned, because the descriptor is given that
     * instance.
     */
    private static final SerialDescriptor descriptor;

    static {
        AppEnhancementSerializer serializer = INSTANCE;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("af.shizuku.manager.database.AppEnhancement", serializer, 3);

        // The false argument marks each element required rather than optional.
        desc.addElement("key", false);
        desc.addElement("title", false);
        desc.addElement("description", false);

        descriptor = desc;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);

        String key = null;
        String title = null;
        String description = null;

        // Bit i is set when element i is read; for a payload with only key and description, flags
        // ends as 1 | 4 = 5.
        int flags = 0;
        int index = 0;
        while (true) {
            index = composite.decodeElementIndex(desc);
            switch (index) {
                // -1 is the decoder's signal that no elements remain; the structure is closed
                // before the object is built.
                case -1:
                    composite.endStructure(desc);

                    return new AppEnhancement(flags, key, title, description);
                case 0:
                    key = composite.decodeStringElement(desc, 0);
                    flags = flags | 1;
                    break;
                case 1:
                    title = composite.decodeStringElement(desc, 1);
                    flags = flags | 2;
                    break;
                case 2:
                    description = composite.decodeStringElement(desc, 2);
                    flags = flags | 4;
                    break;
                // Any index outside 0 to 2, other than -1, ends decoding with
                // UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One string serializer serves all three elements, listed in descriptor order.
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{
                stringSerializer,
                stringSerializer,
                stringSerializer
        };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /** The encoding half, which the first commit's copy does not hold, writes what deserialize reads. */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        AppEnhancement enhancement = (AppEnhancement) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // All three elements are always written, in index order 0, 1, 2, since none is optional.
        output.encodeStringElement(desc, 0, enhancement.key);
        output.encodeStringElement(desc, 1, enhancement.title);
        output.encodeStringElement(desc, 2, enhancement.description);
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so the array is empty.
        return new KSerializer[0];
    }
}
