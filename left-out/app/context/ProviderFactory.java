// From app/context/ProviderFactory.java: kinds 3 (Compose runtime's internal composeRuntimeError r2.r_2 and a KotlinNothingValueException merged into datastore protobuf's d1_2), 5 (ri.a_2, an unmapped holder of the default Locale), 7 (u1.v_2, unmapped) and 8 (coil3's singleton disk cache: okio FileSystem/Path as ee.*, and a 3-argument v8.g, coil3's internal RealDiskCache, which takes four in 3.0.4) are library providers merged in by R8 that cannot compile. The default (LazyListState(0, 0)) is back.
import android.os.StatFs;

import androidx.datastore.preferences.protobuf.d1_2;

import java.io.File;
import java.util.Locale;

            case 3: {
                r2.r_2.d("Unexpected call to default provider");
                throw new d1_2(0);
            }
            case 5: {
                ri.a_2 state = new ri.a_2();
                state.a = Locale.getDefault();
                return state;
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
