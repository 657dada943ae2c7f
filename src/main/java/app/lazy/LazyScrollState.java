/*
 * b0_2 subclass whose item count is read live: n() invokes the provider lazyMeasueValue currently
 * holds on each call. SAVER pairs two functions through a3.q_2.b.
 */
package app.lazy;

import r2.c1_2;
import app.lazy.b0_2;

public final class LazyScrollState extends b0_2 {
    public static final io.sentry.internal.debugmeta.c SAVER = a3.q_2.b(new n4.y_2(25), new s.a_2(10));
    public final c1_2 lazyMeasueValue;

    public LazyScrollState(int index, float offsetFraction, kc.a_2 countProvider) {
        super(index, offsetFraction);
        this.lazyMeasueValue = r2.b_2.r(countProvider);
    }

    @Override
    public final int n() {
        return ((Number) ((kc.a_2) this.lazyMeasueValue.getValue()).invoke()).intValue();
    }
}
