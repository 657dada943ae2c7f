package app.control

class FloatAnimationLambda(
    private val owner: SwipeController,
    private val kind: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Kinds 0, 1 and 2 each drive their own animatable to 1f. Any other kind animates
        // animationX back to 0f, with its own duration.
        when (kind) {
            0 -> owner.animationX.animateTo(
                1f,
                androidx.compose.animation.core.tween(
                    75,
                    easing = androidx.compose.animation.core.FastOutLinearInEasing
                )
            )

            // Only this kind eases FastOutSlowIn. Otherwise it matches kind 2, which eases FastOutLinearIn.
            1 -> owner.animationY.animateTo(
                1f,
                androidx.compose.animation.core.tween(
                    225,
                    easing = androidx.compose.animation.core.FastOutSlowInEasing
                )
            )

            2 -> owner.animationZ.animateTo(
                1f,
                androidx.compose.animation.core.tween(
                    225,
                    easing = androidx.compose.animation.core.FastOutLinearInEasing
                )
            )

            else -> owner.animationX.animateTo(
                0f,
                androidx.compose.animation.core.tween(
                    150,
                    easing = androidx.compose.animation.core.FastOutLinearInEasing
                )
            )
        }
    }
}
