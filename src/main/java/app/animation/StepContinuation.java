/*
 * Resume state for AnimatedFloat.step. invokeSuspend saves the resumed value in result, sets the
 * sign bit of label, then calls step on the owner with null and zero arguments and this object;
 * the object also holds a Function1 field.
 */
package app.animation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class StepContinuation extends ContinuationImpl {
    public Function1 continuation;
    public final AnimatedFloat owner;
    public Object result;
    public int label;

    public StepContinuation(AnimatedFloat animatedFloat, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = animatedFloat;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.step(null, 0.0f, null, this);
    }
}
