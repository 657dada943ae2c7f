/*
 * Immutable pairing of a boxed float value with a MotionSpec, both set once.
 */
package app.animation;

import app.motion.MotionSpec;

public final class AnimatedFloatState {
    public final MotionSpec motion;

    public final Float value;

    public AnimatedFloatState(Float value, MotionSpec motion) {
        this.value = value;
        this.motion = motion;
    }
}
