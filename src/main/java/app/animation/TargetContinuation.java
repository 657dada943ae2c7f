package app.animation;

import coroutine.SuspendContinuation;

public final class TargetContinuation extends SuspendContinuation {
    public final AnimatedFloat owner;
    public Object result;
    public int label;

    public TargetContinuation(AnimatedFloat animatedFloat, SuspendContinuation completion) {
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
