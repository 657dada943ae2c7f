package app.animation;

import app.motion.MotionSpec;
import app.scope.AnimationScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DelayKt;

/**
 * A float that moves to a target frame by frame. Its suspend functions keep their state in their
 * continuations (TargetContinuation, StepContinuation, DecayContinuation) and in this object, so
 * each is re-entered with null arguments after a frame's wait.
 */
public final class AnimatedFloat {
    public static final long FRAME_MILLIS = 16;

    public float value;
    /** The running animateTo: its target and spec; null when none runs. */
    public AnimatedFloatState state;
    public Function1 onFrame;
    public float start;
    public long elapsed;
    /** Where the running decay leaves the value. */
    public float end;

    public AnimatedFloat(float value) {
        this.value = value;
    }

    /** Moves the value to target over spec's duration, handing each frame's value to onFrame. */
    public final Object animateTo(MotionSpec spec, float target, Function1 onFrame, Continuation continuation) {
        TargetContinuation cont;
        if (continuation instanceof TargetContinuation && (((TargetContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            cont = (TargetContinuation) continuation;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new TargetContinuation(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (cont.label == 0) {
            ResultKt.throwOnFailure(cont.result);
            this.state = new AnimatedFloatState(target, spec);
            this.onFrame = onFrame;
            this.start = this.value;
            this.elapsed = 0;
        } else {
            ResultKt.throwOnFailure(cont.result);
            this.elapsed += FRAME_MILLIS;
        }
        AnimatedFloatState state = this.state;
        long duration = state.motion.durationMillis;
        float to = state.value;
        if (this.elapsed >= duration) {
            this.value = to;
            this.state = null;
            if (this.onFrame != null) {
                this.onFrame.invoke(to);
            }
            return Unit.INSTANCE;
        }
        this.value = this.start + (to - this.start) * this.elapsed / duration;
        if (this.onFrame != null) {
            this.onFrame.invoke(this.value);
        }
        cont.label = 1;
        Object result = DelayKt.delay(FRAME_MILLIS, cont);
        if (result == suspended) {
            return suspended;
        }
        cont.label |= Integer.MIN_VALUE;
        return animateTo(null, 0.0f, null, cont);
    }

    /** Sets the value to "to", waits one frame of scope and then hands the value to onFrame. */
    public final Object step(AnimationScope scope, float to, Function1 onFrame, Continuation continuation) {
        StepContinuation cont;
        if (continuation instanceof StepContinuation && (((StepContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            cont = (StepContinuation) continuation;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new StepContinuation(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (cont.label == 0) {
            ResultKt.throwOnFailure(cont.result);
            this.value = to;
            cont.continuation = onFrame;
            cont.label = 1;
            Object result = DelayKt.delay(scope != null ? scope.frameMillis : FRAME_MILLIS, cont);
            if (result == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(cont.result);
        }
        if (cont.continuation != null) {
            cont.continuation.invoke(this.value);
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs stepper from "from" to "to" in scope (each value it reaches goes into owner), then
     * leaves owner at "to".
     */
    public static final Object decay(AnimatedFloat owner, AnimationScope scope, float from, float to, AnimationStep stepper, Continuation continuation) {
        DecayContinuation cont;
        if (continuation instanceof DecayContinuation && (((DecayContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            cont = (DecayContinuation) continuation;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new DecayContinuation(owner, continuation);
        }
        if (cont.label == 0) {
            ResultKt.throwOnFailure(cont.result);
            owner.value = from;
            owner.end = to;
            cont.label = 1;
            final AnimatedFloat target = owner;
            Object result = stepper.animate(scope, from, to, v -> {
                target.value = (Float) v;
                return Unit.INSTANCE;
            }, cont);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            ResultKt.throwOnFailure(cont.result);
        }
        cont.owner.value = cont.owner.end;
        return Unit.INSTANCE;
    }
}
