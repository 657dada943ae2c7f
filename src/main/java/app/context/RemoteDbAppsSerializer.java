package app.context;

import java.util.Map;

/**
 * Single element "apps", registered with false and decoded with RemoteDbApps.serializers[0].
 */
public final class RemoteDbAppsSerializer implements jd.j_2 {
    public static final RemoteDbAppsSerializer INSTANCE = new RemoteDbAppsSerializer();
    private static final hd.c descriptor;

    static {
        RemoteDbAppsSerializer serializer = INSTANCE;
        jd.o_2 desc = new jd.o_2("af.shizuku.manager.database.AppContextManager.RemoteDbApps", serializer, 1);

        desc.l("apps", false);

        descriptor = desc;
    }

    @Override
    public final Object a(ld.g decoder) {
        hd.c desc = descriptor;
        ld.g composite = decoder.a(desc);

        Map apps = null;
        int flags = 0;
        int index = 0;
        while (true) {
            index = composite.d(desc);
            vb.c[] serializers;
            switch (index) {
                case -1:
                    // flags is 1 when apps was read and 0 when it was absent, in which case apps
                    // stays null.
                    composite.j(desc);

                    return new RemoteDbApps(flags, apps);
                case 0:
                    serializers = RemoteDbApps.serializers;
                    apps = (Map) (composite.f(desc, 0, (gd.a_2) (serializers[0].getValue()), apps));
                    flags = flags | 1;
                    break;
                default:
                    // Any index other than 0 throws, carrying the unexpected index.
                    throw new gd.d_2(index);
            }
        }
    }

    @Override
    public final gd.a_2[] b() {
        vb.c[] serializers = RemoteDbApps.serializers;
        return new gd.a_2[]{
                (gd.a_2) (serializers[0].getValue())
        };
    }

    @Override
    public final hd.c c() {
        return descriptor;
    }
}
