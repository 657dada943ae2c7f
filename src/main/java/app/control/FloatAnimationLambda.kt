package app.control

class FloatAnimationLambda(
    private val owner: SwipeController,
    private val kind: Int
) : suspend (wc.u_2) -> Unit {
    override suspend fun invoke(scope: wc.u_2) {
        // Kinds 0, 1 and 2 each drive their own animatable to 1f. Any other kind animates
        // animationX back to 0f, with its own first argument to m1.c.o.
        when (kind) {
            0 -> m1.b_2.c(
                owner.animationX,
                1f,
                m1.c.o(
                    75,
                    2,
                    m1.t_2.c
                ),
                null,
                12
            )

            // Only this kind passes m1.t_2.a. Otherwise it matches kind 2, which passes m1.t_2.c.
            1 -> m1.b_2.c(
                owner.animationY,
                1f,
                m1.c.o(
                    225,
                    2,
                    m1.t_2.a
                ),
                null,
                12
            )

            2 -> m1.b_2.c(
                owner.animationZ,
                1f,
                m1.c.o(
                    225,
                    2,
                    m1.t_2.c
                ),
                null,
                12
            )

            else -> m1.b_2.c(
                owner.animationX,
                0f,
                m1.c.o(
                    150,
                    2,
                    m1.t_2.c
                ),
                null,
                12
            )
        }
    }
}
