package app.context;

/**
 * Three string elements, all registered with false; indices follow the registration order.
 */
public final class AppEnhancementSerializer implements jd.j_2 {
    public static final AppEnhancementSerializer INSTANCE = new AppEnhancementSerializer();
    private static final hd.c descriptor;

    static {
        AppEnhancementSerializer serializer = INSTANCE;
        jd.o_2 desc = new jd.o_2("af.shizuku.manager.database.AppEnhancement", serializer, 3);

        desc.l("key", false);
        desc.l("title", false);
        desc.l("description", false);

        descriptor = desc;
    }

    @Override
    public final Object a(ld.g decoder) {
        hd.c desc = descriptor;
        ld.g composite = decoder.a(desc);

        String key = null;
        String title = null;
        String description = null;

        // Bits 1, 2 and 4 mark key, title and description, so a complete entry gives 7. Unread
        // fields stay null and the constructor sees their missing bits.
        int flags = 0;
        int index = 0;
        while (true) {
            index = composite.d(desc);
            switch (index) {
                case -1:
                    composite.j(desc);

                    return new AppEnhancement(flags, key, title, description);
                case 0:
                    key = composite.i(desc, 0);
                    flags = flags | 1;
                    break;
                case 1:
                    title = composite.i(desc, 1);
                    flags = flags | 2;
                    break;
                case 2:
                    description = composite.i(desc, 2);
                    flags = flags | 4;
                    break;
                default:
                    // Any index outside 0..2 throws, carrying the unexpected index.
                    throw new gd.d_2(index);
            }
        }
    }

    @Override
    public final gd.a_2[] b() {
        jd.r_2 stringSerializer = jd.r_2.a;
        return new gd.a_2[]{
                stringSerializer,
                stringSerializer,
                stringSerializer
        };
    }

    @Override
    public final hd.c c() {
        return descriptor;
    }
}
