package app.control

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * A phase of SwipeController.awaitSettle: phase 0 moves animationX in (FloatAnimationLambda kind
 * 0); phase 1 moves animationY and animationZ in together (kinds 1 and 2). The phase ends when
 * its animations have.
 */
class AnimationPhaseLambda(
    private val owner: SwipeController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val phase: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (phase == 0) {
            scope.launch(block = FloatAnimationLambda(owner, 0))
        } else {
            scope.launch(block = FloatAnimationLambda(owner, 1))
            scope.launch(block = FloatAnimationLambda(owner, 2))
        }
    }
}
