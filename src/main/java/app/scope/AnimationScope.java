package app.scope;

/**
 * Where an animation runs: the time between two of its frames.
 */
public final class AnimationScope {
    public final long frameMillis;

    public AnimationScope(long frameMillis) {
        this.frameMillis = frameMillis;
    }
}
