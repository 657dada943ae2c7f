/*
 * Reads and writes RemoteAppMetadata through kotlinx.serialization using snake_case element names
 * such as root_support and shizuku_aware. description is the only required element of five.
 * rootSupport is kept as a plain string, and the enhancement list serializer comes lazily from
 * slot 1 of RemoteAppMetadata.serializers. Decoding collects the fields plus a presence bit mask
 * for the constructor. Encoding leaves out optional elements that are at their defaults unless the
 * format asks for defaults.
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

import java.util.List;

public final class RemoteAppMetadataSerializer implements GeneratedSerializer {
    public static final RemoteAppMetadataSerializer INSTANCE = new RemoteAppMetadataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        RemoteAppMetadataSerializer serializer = INSTANCE;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("af.shizuku.manager.database.AppContextManager.RemoteAppMetadata", serializer, 5);

        // These names are the keys in the encoded form, so renaming one changes what is read and
        // written; only description is required.
        desc.addElement("description", false);
        desc.addElement("enhancements", true);
        desc.addElement("verified", true);
        desc.addElement("root_support", true);
        desc.addElement("shizuku_aware", true);

        descriptor = desc;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);

        String description = null;
        List enhancements = null;
        boolean verified = false;
        boolean shizukuAware = false;
        String rootSupport = null;

        // Bits 1, 2, 4, 8 and 16 match indices 0 to 4; a payload with description, verified and
        // shizuku_aware yields 1 | 4 | 16 = 21.
        int flags = 0;
        int index = 0;
        while (true) {
            index = composite.decodeElementIndex(desc);
            Lazy[] serializers;
            switch (index) {
                case -1:
                    composite.endStructure(desc);

                    // The constructor takes rootSupport before shizukuAware, matching indices 3
                    // and 4.
                    return new RemoteAppMetadata(flags, description, enhancements, verified, rootSupport, shizukuAware);
                case 0:
                    description = composite.decodeStringElement(desc, 0);
                    flags = flags | 1;
                    break;
                case 1:
                    serializers = RemoteAppMetadata.serializers;
                    // The current list, null on the first read, is passed as the previous value
                    // the decoder may merge into.
                    enhancements = (List) (composite.decodeSerializableElement(desc, 1, (KSerializer) (serializers[1].getValue()), enhancements));
                    flags = flags | 2;
                    break;
                case 2:
                    verified = composite.decodeBooleanElement(desc, 2);
                    flags = flags | 4;
                    break;
                case 3:
                    // root_support is taken as a raw string; it is not checked against
                    // RootSupportLevel names here.
                    rootSupport = composite.decodeStringElement(desc, 3);
                    flags = flags | 8;
                    break;
                case 4:
                    shizukuAware = composite.decodeBooleanElement(desc, 4);
                    flags |= 16;
                    break;
                default:
                    // Any index outside 0 to 4, other than -1, ends decoding with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Forcing slot 1 here builds the list serializer if it does not exist yet; indices 0 and 3
        // use the same string serializer and 2 and 4 the same boolean one.
        Lazy[] serializers = RemoteAppMetadata.serializers;
        KSerializer string = StringSerializer.INSTANCE;
        KSerializer verified = BooleanSerializer.INSTANCE;
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{
                string,
                (KSerializer) (serializers[1].getValue()),
                verified,
                stringSerializer,
                verified
        };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /** The encoding half, which the first commit's copy does not hold, writes what deserialize reads. */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        RemoteAppMetadata metadata = (RemoteAppMetadata) value;
        SerialDescriptor desc = descriptor;
        Lazy[] serializers = RemoteAppMetadata.serializers;
        CompositeEncoder output = encoder.beginStructure(desc);
        // description is always written because it is required.
        output.encodeStringElement(desc, 0, metadata.description);
        // Optional elements are written only when they differ from their defaults, or when the
        // format asks for defaults.
        if (output.shouldEncodeElementDefault(desc, 1) || !metadata.enhancements.isEmpty()) {
            output.encodeSerializableElement(desc, 1, (KSerializer) serializers[1].getValue(), metadata.enhancements);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || metadata.verified) {
            output.encodeBooleanElement(desc, 2, metadata.verified);
        }
        // An empty rootSupport is treated as the default and left out.
        if (output.shouldEncodeElementDefault(desc, 3) || !metadata.rootSupport.isEmpty()) {
            output.encodeStringElement(desc, 3, metadata.rootSupport);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || metadata.shizukuAware) {
            output.encodeBooleanElement(desc, 4, metadata.shizukuAware);
        }
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so the array is empty.
        return new KSerializer[0];
    }
}
