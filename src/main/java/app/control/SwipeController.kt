package app.control

class SwipeController(
    startTarget: j3.b_2?,
    threshold: Float,
    enabled: Boolean
) {
    var startTarget: j3.b_2? = startTarget
    var endTarget: j3.b_2? = null
    val threshold: Float = threshold
    val enabled: Boolean = enabled

    var startValue: Float? = null
    var endValue: Float? = null

    val animationX = m1.c.a()
    val animationY = m1.c.a()
    val animationZ = m1.c.a()

    val mutator = wc.m_2(true).apply {
        J(null)
    }

    val expandedState = r2.b_2.r(false)
    val pressedState = r2.b_2.r(false)

    /**
     * Phase 0 is started before expandedState turns true. mutator.q() is called after that and
     * before phase 1 starts.
     */
    suspend fun awaitSettle() {
        wc.v_2.i(AnimationPhaseLambda(this, null, 0))
        expandedState.value = true
        mutator.q()
        wc.v_2.i(AnimationPhaseLambda(this, null, 1))
    }
}
