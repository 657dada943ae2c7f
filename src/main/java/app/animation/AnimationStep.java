/*
 * Contract for animating between two float values inside an AnimationScope.
 */
package app.animation;

import kotlin.jvm.functions.Function1;

import app.scope.AnimationScope;

public interface AnimationStep {
    Object animate(AnimationScope coroutine, Float from, Float to, Function1 getter, DecayContinuation cont);
}
