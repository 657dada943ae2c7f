/*
 * Defines three named parameter sets, each holding a name and an integer code. The constructor
 * stores both, then fills a local map keyed by integers derived from code - 2, with each value
 * from f_2.f. It gets x from -code through repeated Newton steps and walks the bits of m. The map
 * is local, so nothing outside the constructor reads it.
 */
package bike.params;

import java.util.HashMap;
import java.util.Map;

import app.font.preference.f_2;

public final class BikeParameters
{
    public static final BikeParameters BIKE128 = new BikeParameters("bike128", 12323);
    public static final BikeParameters BIKE192 = new BikeParameters("bike192", 24659);
    public static final BikeParameters BIKE256 = new BikeParameters("bike256", 40973);

    public final String name;
    public final int code;

    public BikeParameters(String name, int code)
    {
        this.name = name;
        this.code = code;

        Map<Integer, Object> lookupMap = new HashMap<Integer, Object>();
        {
            // Worked for BIKE128: m = 12321 (bits 13, 12, 5 and 0 set), so t = 14 and k runs
            // 1..13.
            int m = code - 2;
            int t = 32 - Integer.numberOfLeadingZeros(m);
            int bit = -code;
            // The first product is done in int arithmetic and only then widened; the later steps
            // are in long, and only the low 32 bits are passed on through (int)x.
            long x = (2 - bit * bit) * bit; // Newton iteration for the inverse of -code modulo 2^32
            x = x * (2 - bit * x);
            x = x * (2 - bit * x);
            x = x * (2 - bit * x);
            for (int k = 1; k < t; k++)
            {
                // w is 2^(k-1); for code 12323 the keys 64, 128, ..., 4096 come from this branch.
                int w = 1 << ((k - 1));
                if (w >= 64)
                {
                    // A w already present is skipped, so f_2.f runs at most once per key.
                    if (!lookupMap.containsKey(w))
                    {
                        lookupMap.put(w, f_2.f(code, (int)x, w));
                    }
                }
                w <<= 1;
                if ((m & w) != 0)
                {
                    // When bit k of m is set, w becomes m mod 2^k; for 12321 this gives 1 at k = 5
                    // and 33 at k = 12, both under 64, and 4129 at k = 13, which is stored.
                    w--;
                    w &= m;
                    if (w >= 64)
                    {
                        if (!lookupMap.containsKey(w))
                        {
                            lookupMap.put(w, f_2.f(code, (int)x, w));
                        }
                    }
                }
            }
        }
    }
}
