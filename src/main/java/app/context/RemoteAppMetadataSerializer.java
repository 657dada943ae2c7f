package app.context;

import java.util.List;

/**
 * Five elements with snake_case names; unlike AppMetadata, root_support is read as a plain string
 * rather than RootSupportLevel.
 */
public final class RemoteAppMetadataSerializer implements jd.j_2 {
    public static final RemoteAppMetadataSerializer INSTANCE = new RemoteAppMetadataSerializer();
    private static final hd.c descriptor;

    static {
        RemoteAppMetadataSerializer serializer = INSTANCE;
        jd.o_2 desc = new jd.o_2("af.shizuku.manager.database.AppContextManager.RemoteAppMetadata", serializer, 5);

        desc.l("description", false);
        desc.l("enhancements", true);
        desc.l("verified", true);
        desc.l("root_support", true);
        desc.l("shizuku_aware", true);

        descriptor = desc;
    }

    @Override
    public final Object a(ld.g decoder) {
        hd.c desc = descriptor;
        ld.g composite = decoder.a(desc);

        String description = null;
        List enhancements = null;
        boolean verified = false;
        boolean shizukuAware = false;
        String rootSupport = null;

        // Bits 1, 2, 4, 8 and 16 mark indices 0 to 4. For example, description plus root_support
        // gives 1 | 8 = 9.
        int flags = 0;
        int index = 0;
        while (true) {
            index = composite.d(desc);
            vb.c[] serializers;
            switch (index) {
                case -1:
                    composite.j(desc);

                    return new RemoteAppMetadata(flags, description, enhancements, verified, rootSupport, shizukuAware);
                case 0:
                    description = composite.i(desc, 0);
                    flags = flags | 1;
                    break;
                case 1:
                    serializers = RemoteAppMetadata.serializers;
                    enhancements = (List) (composite.f(desc, 1, (gd.a_2) (serializers[1].getValue()), enhancements));
                    flags = flags | 2;
                    break;
                case 2:
                    verified = composite.c(desc, 2);
                    flags = flags | 4;
                    break;
                case 3:
                    rootSupport = composite.i(desc, 3);
                    flags = flags | 8;
                    break;
                case 4:
                    shizukuAware = composite.c(desc, 4);
                    flags |= 16;
                    break;
                // Any index outside 0..4 throws, carrying the unexpected index.
                default:
                    throw new gd.d_2(index);
            }
        }
    }

    /**
     * Order must match the registered elements; indices 0 and 3 both use the plain string
     * serializer.
     */
    @Override
    public final gd.a_2[] b() {
        vb.c[] serializers = RemoteAppMetadata.serializers;
        jd.r_2 string = jd.r_2.a;
        gd.a_2 verified = jd.d_2.a;
        jd.r_2 stringSerializer = jd.r_2.a;
        return new gd.a_2[]{
                string,
                (gd.a_2) (serializers[1].getValue()),
                verified,
                stringSerializer,
                verified
        };
    }

    @Override
    public final hd.c c() {
        return descriptor;
    }
}
