/*
 * Holds swipe targets and values, three animatables starting at 0f, a completable deferred and two
 * Compose state flags; awaitSettle runs animation phase 0, sets expandedState, waits for mutator,
 * then runs phase 1.
 */
package app.control

class SwipeController(
    startTarget: androidx.compose.ui.geometry.Offset?,
    threshold: Float,
    enabled: Boolean
) {
    var startTarget: androidx.compose.ui.geometry.Offset? = startTarget
    var endTarget: androidx.compose.ui.geometry.Offset? = null
    val threshold: Float = threshold
    val enabled: Boolean = enabled

    var startValue: Float? = null
    var endValue: Float? = null

    /**
     * FloatAnimationLambda drives these toward 1f, and moves animationX back to 0f.
     */
    val animationX = androidx.compose.animation.core.Animatable(0f)
    val animationY = androidx.compose.animation.core.Animatable(0f)
    val animationZ = androidx.compose.animation.core.Animatable(0f)

    val mutator = kotlinx.coroutines.CompletableDeferred<Unit>(null)

    val expandedState = androidx.compose.runtime.mutableStateOf(false)
    val pressedState = androidx.compose.runtime.mutableStateOf(false)

    /**
     * Phase 0 is started before expandedState turns true. mutator.await() is called after that and
     * before phase 1 starts.
     */
    suspend fun awaitSettle() {
        // coroutineScope returns only once phase 0 and its children finish, so expandedState flips
        // afterward.
        kotlinx.coroutines.coroutineScope(AnimationPhaseLambda(this, null, 0))
        expandedState.value = true
        mutator.await()
        kotlinx.coroutines.coroutineScope(AnimationPhaseLambda(this, null, 1))
    }
}
