/*
 * Resume state for AnimatedFloat.decay. invokeSuspend saves the resumed value in result, sets the
 * sign bit of label, then calls decay again with null and zero arguments and this object as the
 * continuation.
 */
package app.animation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecayContinuation extends ContinuationImpl {
    public int label;
    public final AnimatedFloat owner;
    public Object result;

    public DecayContinuation(AnimatedFloat animatedFloat, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = animatedFloat;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AnimatedFloat.decay(this.owner, null, 0.0f, 0.0f, null, this);
    }
}
