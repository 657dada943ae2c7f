/*
 * Resume state for AnimatedFloat.animateTo. invokeSuspend saves the resumed value in result, sets
 * the sign bit of label, then calls animateTo on the owner with null and zero arguments and this
 * object.
 */
package app.animation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TargetContinuation extends ContinuationImpl {
    public final AnimatedFloat owner;
    public Object result;
    public int label;

    public TargetContinuation(AnimatedFloat animatedFloat, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = animatedFloat;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.animateTo(null, 0.0f, null, this);
    }
}
