/*
 * Scroll-connection hooks bound to one LazyScrollState. j0 turns the horizontal part of a source-1
 * scroll into a move of the state's k_2 while the absolute value of l() exceeds 1e-6. Z throws for
 * a source-2 scroll that has a horizontal remainder. g wraps the available velocity in a new
 * z4.q_2.
 */
package app.lazy;

import app.lazy.b0_2;

import java.util.concurrent.CancellationException;

/**
 * Nested scroll connection that consumes pre-scroll while the state is between positions
 * and cancels post-scroll that still has a horizontal remainder.
 */
public final class LazyFlingBehavior implements v3.a_2 {
    public final LazyScrollState state;

    public LazyFlingBehavior(LazyScrollState lazyScrollState) {
        this.state = lazyScrollState;
    }

    @Override
    public final long Z(long consumed, long available, int source) {
        // The high 32 bits of available hold the horizontal float, so only that component is
        // tested; a vertical remainder never cancels.
        if (source == 2 && Float.intBitsToFloat((int) (available >> 32)) != 0.0f) {
            throw new CancellationException("Scroll cancelled");
        }
        return 0;
    }

    @Override
    public final Object g(long consumed, long available, zb.c continuation) {
        long velocity = z4.q_2.a(available, 0.0f, 0.0f, 1);
        return new z4.q_2(velocity);
    }

    @Override
    public final long j0(int source, long available) {
        if (source == 1) {
            b0_2 state = this.state;
            // At 1e-6 or below nothing is consumed: the packed 0 returned is the pair (0.0f,
            // 0.0f).
            if (Math.abs(state.l()) > 1.0E-6d) {
                float start = state.l() * state.o();
                float end = (state.m().b + state.m().c) * -Math.signum(state.l()) + start;
                // Example: l() 0.5, o() 100 and b + c 120 give start 50 and end -70. Because l()
                // is positive they are swapped to -70 and 50, so start is the lower bound when o()
                // and b + c are positive.
                if (state.l() > 0.0f) {
                    float swap = end;
                    end = start;
                    start = swap;
                }
                float delta = -a.a_2.n(Float.intBitsToFloat((int) (available >> 32)), start, end);
                float scrolled = -state.k_2.e(delta);
                float y = Float.intBitsToFloat((int) (available & 0xFFFFFFFFL));
                long xBits = Float.floatToRawIntBits(scrolled);
                // The consumed amount goes in the high word, and available's vertical float passes
                // through unchanged in the low word.
                return Float.floatToRawIntBits(y) & 0xFFFFFFFFL | xBits << 32;
            }
        }
        return 0;
    }
}
