/*
 * Static defaults, plus computeOffset, which turns a layout s_2 and an item count into a long
 * offset along the layout's axis that is never below 0.
 */
package app.lazy;

import q1.x0_2;
import app.lazy.c0_2;
import app.lazy.s_2;

/**
 * Utilities for lazy list state management, including scroll position calculations and default state constants.
 */
public abstract class LazyStateUtils {
    public static final float DEFAULT_SIZE;
    public static final s_2 DEFAULT_STATE;
    public static final UnitDensity DEFAULT_DENSITY;

    static {
        DEFAULT_SIZE = 56;
        c0_2 placeholder = new c0_2();
        bd.d_2 scope = wc.v_2.b(zb.h_2.d);
        DEFAULT_STATE = new s_2(0, 0, 0, 0, 0, 0, r1.l_2.a, placeholder, scope);
        DEFAULT_DENSITY = new app.lazy.UnitDensity();
    }

    public static final long computeOffset(s_2 state, int offset) {
        int spacing = state.c;
        // The long cast on offset keeps the product from wrapping. Example: offset 3, b 100, c 10,
        // f 20 and d 0 give 330 - 20 + 0 - 10 = 300.
        long total = (long) offset * (state.b + spacing) + -state.f + state.d - spacing;

        int contentSize;
        if (state.e == x0_2.Horizontal) {
            contentSize = (int) (state.g() >> 32);
        } else {
            contentSize = (int) (state.g() & 4294967295L);
        }

        long result = total - (contentSize - a.a_2.o(0, 0, contentSize));
        if (result < 0L) {
            return 0L;
        }
        return result;
    }
}
