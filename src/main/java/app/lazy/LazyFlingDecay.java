/*
 * Adjusts the target of another d_2. If the wrapped decay returns 0, or the fling would stay in
 * range, it returns -f (plus p() when F holds), passed through a.a_2.n with -bound and bound.
 * Otherwise it walks from -f in steps of p() until it reaches or passes the wrapped target.
 */
package app.lazy;

import q1.d_2;
import app.lazy.b0_2;

public final class LazyFlingDecay implements d_2 {
    public final LazyScrollState state;
    public final d_2 decay;

    public LazyFlingDecay(LazyScrollState lazyScrollState, d_2 decay) {
        this.state = lazyScrollState;
        this.decay = decay;
    }

    @Override
    public final float a(float velocity, float position, float bound) {
        float target = this.decay.a(velocity, position, bound);
        float finalPosition = position + velocity;
        // A positive velocity counts as out of range only when it ends past bound. Any other
        // velocity counts when it ends at or below 0, so velocity 0 at position 0 also counts.
        int outOfBounds = (velocity > 0.0f ? finalPosition > bound : finalPosition <= 0.0f) ? 1 : 0;

        if (Math.abs(target) == 0.0f || outOfBounds == 0) {
            if (Math.abs(((b0_2) this.state).f) < 1.0E-6d) {
                return 0.0f;
            }
            float snapped = -1.0f * ((b0_2) this.state).f;

            if (((Boolean) ((b0_2) this.state).F.getValue()).booleanValue()) {
                snapped += ((b0_2) this.state).p();
            }
            return a.a_2.n(snapped, -bound, bound);
        }
        float offset = -1 * ((b0_2) this.state).f;
        while (true) {
            if (!(target > 0.0f) || !(offset < target)) {
                break;
            }
            offset += ((b0_2) this.state).p();
        }
        while (true) {
            if (!(target < 0.0f) || !(offset > target)) {
                break;
            }
            offset -= ((b0_2) this.state).p();
        }
        return offset;
    }
}
