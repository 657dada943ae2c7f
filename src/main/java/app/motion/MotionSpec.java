package app.motion;

/**
 * How an animation moves: its length in milliseconds; the value moves evenly over it.
 */
public final class MotionSpec {
    public final long durationMillis;

    public MotionSpec(long durationMillis) {
        this.durationMillis = durationMillis;
    }
}
