/*
 * Shared selection constants: a NaN vector, a converter built from two n_2 objects, and a packed
 * 0.01 threshold wrapped in an h0_2.
 */
package ui.text.selection;

import j3.b_2;

import l2.n_2;

import m1.b1_2;
import m1.h0_2;
import m1.j_2;

public abstract class SelectionDefaults {
    public static final j_2 unspecifiedVector = new j_2(Float.NaN, Float.NaN);
    public static final b1_2 converter;
    public static final long threshold;
    public static final h0_2 thresholdSpec;

    static {
        n_2 firstConverter = new n_2(21);
        n_2 secondConverter = new n_2(22);
        converter = new b1_2(firstConverter, secondConverter);
        // 0.01 for both coordinates, packed into one long
        threshold = (long) Float.floatToRawIntBits(0.01F) << 32 | Float.floatToRawIntBits(0.01F) & 4294967295L;
        thresholdSpec = new h0_2(new b_2(threshold));
    }
}
