/*
 * Reads and writes AppMetadata through kotlinx.serialization as a six-element structure in which
 * only description is required. Element serializers come from three places: plain string and
 * boolean primitives, a nullable string for suPathSettingNav, and the lazy serializers that
 * AppMetadata.serializers holds in slots 1 and 4 for the enhancement list and the root support
 * level. Decoding fills locals plus a presence bit mask for the AppMetadata constructor. Encoding
 * skips optional elements that hold their default values unless the format asks for defaults.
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

/**
 * Decodes AppMetadata element by element; the indices used in deserialize() and
 * childSerializers() follow the registration order below.
 */
public final class AppMetadataSerializer implements GeneratedSerializer {
    public static final AppMetadataSerializer INSTANCE = new AppMetadataSerializer();
    /**
     * Built in the static block after INSTANCE is assigned, because the descriptor is given that
     * instance.
     */
    private static final SerialDescriptor descriptor;

    static {
        AppMetadataSerializer serializer = INSTANCE;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("af.shizuku.manager.database.AppContextManager.AppMetadata", serializer, 6);

        // description is the one required element; the true argument on the other five marks them
        // optional.
        desc.addElement("description", false);
        desc.addElement("potentialEnhancements", true);
        desc.addElement("isVerified", true);
        desc.addElement("suPathSettingNav", true);
        desc.addElement("rootSupportLevel", true);
        desc.addElement("supportsShizukuNatively", true);

        descriptor = desc;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);

        String description = null;
        List potentialEnhancements = null;
        // Locals start at null or false and keep that value for elements absent from the input;
        // the bit mask tells those apart from values actually read.
        boolean isVerified = false;
        boolean supportsShizukuNatively = false;
        String suPathSettingNav = null;
        RootSupportLevel rootSupportLevel = null;

        // Bits 1, 2, 4, 8, 16 and 32 match indices 0 to 5; a payload with only description and
        // isVerified yields 1 | 4 = 5.
        int flags = 0;
        int index = 0;
        while (true) {
            index = composite.decodeElementIndex(desc);
            Lazy[] serializers;
            switch (index) {
                case -1:
                    composite.endStructure(desc);

                    // The constructor takes suPathSettingNav and rootSupportLevel before
                    // supportsShizukuNatively, which is not descriptor order, so this argument
                    // order must follow the AppMetadata constructor rather than the indices.
                    return new AppMetadata(flags, description, potentialEnhancements, isVerified, suPathSettingNav, rootSupportLevel, supportsShizukuNatively);
                case 0:
                    description = composite.decodeStringElement(desc, 0);
                    flags = flags | 1;
                    break;
                case 1:
                    // Slot 1 is a Lazy, so the list serializer is built on first use; the current
                    // list, null on the first read, is passed as the previous value the decoder
                    // may merge into.
                    serializers = AppMetadata.serializers;
                    potentialEnhancements = (List) (composite.decodeSerializableElement(desc, 1, (KSerializer) (serializers[1].getValue()), potentialEnhancements));
                    flags = flags | 2;
                    break;
                case 2:
                    isVerified = composite.decodeBooleanElement(desc, 2);
                    flags = flags | 4;
                    break;
                case 3:
                    KSerializer stringSerializer1 = StringSerializer.INSTANCE;

                    // suPathSettingNav may be null: the element's null mark decides whether a
                    // string is decoded or null is stored.
                    suPathSettingNav = (String) composite.decodeNullableSerializableElement(desc, 3, stringSerializer1, suPathSettingNav);
                    flags = flags | 8;
                    break;
                case 4:
                    serializers = AppMetadata.serializers;
                    // Slot 4 supplies the RootSupportLevel serializer in the same lazy way.
                    rootSupportLevel = (RootSupportLevel) (composite.decodeSerializableElement(desc, 4, (KSerializer) (serializers[4].getValue()), rootSupportLevel));
                    flags = flags | 16;
                    break;
                case 5:
                    supportsShizukuNatively = composite.decodeBooleanElement(desc, 5);
                    flags |= 32;
                    break;
                default:
                    // Any index outside 0 to 5, other than -1, ends decoding with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
    }

    /**
     * One entry per element in registration order. Index 3 uses the nullable string serializer instead of the string
     * serializer used at index 0, and both booleans share one instance.
     */
    @Override
    public final KSerializer[] childSerializers() {
        // Slots 1 and 4 are forced here as well, so asking for child serializers builds both lazy
        // serializers.
        Lazy[] serializers = AppMetadata.serializers;
        KSerializer string = StringSerializer.INSTANCE;
        KSerializer isVerified = BooleanSerializer.INSTANCE;
        return new KSerializer[]{
                string,
                (KSerializer) (serializers[1].getValue()),
                isVerified,
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                (KSerializer) (serializers[4].getValue()),
                isVerified
        };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /** The encoding half, which the first commit's copy does not hold, writes what deserialize reads. */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        AppMetadata metadata = (AppMetadata) value;
        SerialDescriptor desc = descriptor;
        Lazy[] serializers = AppMetadata.serializers;
        CompositeEncoder output = encoder.beginStructure(desc);
        // description is always written because it is required.
        output.encodeStringElement(desc, 0, metadata.description);
        // Optional elements are written only when they differ from their defaults, or when the
        // format asks for defaults.
        if (output.shouldEncodeElementDefault(desc, 1) || !metadata.potentialEnhancements.isEmpty()) {
            output.encodeSerializableElement(desc, 1, (KSerializer) serializers[1].getValue(), metadata.potentialEnhancements);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || metadata.isVerified) {
            output.encodeBooleanElement(desc, 2, metadata.isVerified);
        }
        // null is the default for suPathSettingNav, so it is left out unless defaults are
        // requested; when defaults are requested, null can still be written through the nullable
        // encoder.
        if (output.shouldEncodeElementDefault(desc, 3) || metadata.suPathSettingNav != null) {
            output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, metadata.suPathSettingNav);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || metadata.rootSupportLevel != null) {
            // null is likewise treated as the default for rootSupportLevel.
            output.encodeNullableSerializableElement(desc, 4, (KSerializer) serializers[4].getValue(), metadata.rootSupportLevel);
        }
        if (output.shouldEncodeElementDefault(desc, 5) || metadata.supportsShizukuNatively) {
            output.encodeBooleanElement(desc, 5, metadata.supportsShizukuNatively);
        }
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so the array is empty.
        return new KSerializer[0];
    }
}
