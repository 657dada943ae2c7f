package app.context;

import android.os.StatFs;

import androidx.datastore.preferences.protobuf.d1_2;

import java.io.File;
import java.util.Locale;

/**
 * invoke() returns a value chosen by kind. Kinds 3 and 4 always throw, and any kind outside 0..8
 * yields a new w1.q_2(0, 0).
 */
public final class ProviderFactory implements kc.a_2 {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return new jd.c(RemoteAppMetadataSerializer.INSTANCE, 1);
            }
            case 1: {
                RootSupportLevel[] values = RootSupportLevel.values();
                return new jd.i_2(values);
            }
            case 2: {
                return Boolean.TRUE;
            }
            case 3: {
                r2.r_2.d("Unexpected call to default provider");
                throw new d1_2(0);
            }
            case 4:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 5: {
                ri.a_2 state = new ri.a_2();
                state.a = Locale.getDefault();
                return state;
            }
            case 6: {
                return Integer.valueOf(2);
            }
            case 7: {
                return new u1.v_2();
            }
            case 8: {
                ee.r_2 fileSystem = ee.l_2.d;
                ee.u_2 path = ee.l_2.e.e("coil3_disk_cache");
                // 10 MiB is kept when any step below throws, for example if StatFs cannot read the
                // path.
                long maxSize = 10485760;
                try {
                    File file = path.toFile();
                    // Creates the directory so StatFs has a path to query; false from an existing
                    // directory is harmless.
                    file.mkdir();
                    String absolutePath = file.getAbsolutePath();
                    StatFs statFs = new StatFs(absolutePath);
                    long blocks = statFs.getBlockCountLong();
                    long blockSize = statFs.getBlockSizeLong();
                    long size = blocks * blockSize;
                    // 2% of the volume, kept between 10 MiB and 250 MiB
                    long max = (long) (0.02 * size);
                    // A 64 GiB volume gives about 1.28 GiB, capped at 250 MiB; a 200 MiB volume
                    // gives 4 MiB, raised to 10 MiB.
                    maxSize = a.a_2.p(max, 10485760, 262144000);
                } catch (Exception e) {
                }
                return new v8.g(maxSize, fileSystem, path);
            }
            default:
                return new w1.q_2(0, 0);
        }
    }
}
