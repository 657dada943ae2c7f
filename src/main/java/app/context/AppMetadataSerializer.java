package app.context;

import java.util.List;

/**
 * Decodes AppMetadata element by element; the indices used in a() and b() follow the registration
 * order below.
 */
public final class AppMetadataSerializer implements jd.j_2 {
    public static final AppMetadataSerializer INSTANCE = new AppMetadataSerializer();
    private static final hd.c descriptor;

    static {
        AppMetadataSerializer serializer = INSTANCE;
        jd.o_2 desc = new jd.o_2("af.shizuku.manager.database.AppContextManager.AppMetadata", serializer, 6);

        // Reordering these calls shifts every index. description is the only element registered
        // with false, the other five with true.
        desc.l("description", false);
        desc.l("potentialEnhancements", true);
        desc.l("isVerified", true);
        desc.l("suPathSettingNav", true);
        desc.l("rootSupportLevel", true);
        desc.l("supportsShizukuNatively", true);

        descriptor = desc;
    }

    @Override
    public final Object a(ld.g decoder) {
        hd.c desc = descriptor;
        ld.g composite = decoder.a(desc);

        String description = null;
        List potentialEnhancements = null;
        boolean isVerified = false;
        boolean supportsShizukuNatively = false;
        String suPathSettingNav = null;
        RootSupportLevel rootSupportLevel = null;

        // Bit n is set when index n is read. For example, reading only description and isVerified
        // gives 1 | 4 = 5, which the constructor receives.
        int flags = 0;
        int index = 0;
        while (true) {
            index = composite.d(desc);
            vb.c[] serializers;
            switch (index) {
                // -1 ends the element loop; the composite is finished before the object is built.
                case -1:
                    composite.j(desc);

                    return new AppMetadata(flags, description, potentialEnhancements, isVerified, suPathSettingNav, rootSupportLevel, supportsShizukuNatively);
                case 0:
                    description = composite.i(desc, 0);
                    flags = flags | 1;
                    break;
                case 1:
                    serializers = AppMetadata.serializers;
                    potentialEnhancements = (List) (composite.f(desc, 1, (gd.a_2) (serializers[1].getValue()), potentialEnhancements));
                    flags = flags | 2;
                    break;
                case 2:
                    isVerified = composite.c(desc, 2);
                    flags = flags | 4;
                    break;
                case 3:
                    jd.r_2 stringSerializer1 = jd.r_2.a;

                    // suPathSettingNav may be null: e() decides whether a string is decoded or
                    // null is stored.
                    suPathSettingNav = (String) (composite.e()
                            ? composite.g(stringSerializer1)
                            : null);
                    flags = flags | 8;
                    break;
                case 4:
                    serializers = AppMetadata.serializers;
                    rootSupportLevel = (RootSupportLevel) (composite.f(desc, 4, (gd.a_2) (serializers[4].getValue()), rootSupportLevel));
                    flags = flags | 16;
                    break;
                case 5:
                    supportsShizukuNatively = composite.c(desc, 5);
                    flags |= 32;
                    break;
                // Any index outside 0..5 throws, carrying the unexpected index.
                default:
                    throw new gd.d_2(index);
            }
        }
    }

    /**
     * One entry per element in registration order. Index 3 uses jd.l_2 instead of the string
     * serializer used at index 0, and both booleans share one instance.
     */
    @Override
    public final gd.a_2[] b() {
        vb.c[] serializers = AppMetadata.serializers;
        jd.r_2 string = jd.r_2.a;
        gd.a_2 isVerified = jd.d_2.a;
        return new gd.a_2[]{
                string,
                (gd.a_2) (serializers[1].getValue()),
                isVerified,
                new jd.l_2(),
                (gd.a_2) (serializers[4].getValue()),
                isVerified
        };
    }

    @Override
    public final hd.c c() {
        return descriptor;
    }
}
