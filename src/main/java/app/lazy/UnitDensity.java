package app.lazy;

import z4.c;

/**
 * A fallback density implementation that always returns 1.0.
 */
public final class UnitDensity implements c {
    /**
     * Both factors are fixed at 1.0, so values scaled by them stay unchanged.
     */
    @Override
    public final float b() {
        return 1.0f;
    }

    @Override
    public final float l() {
        return 1.0f;
    }
}
