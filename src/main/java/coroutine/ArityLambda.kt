package coroutine

import coroutine.g
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection
import zb.c

abstract class ArityLambda(
    final override val arity: Int,
    completionx: c?
) : g(completionx), FunctionBase<Any?> {
    /**
     * Instances without a completion print as a lambda; those bound to a completion use the parent
     * class's format.
     */
    final override fun toString(): String {
        return if (completion == null) {
            Reflection.renderLambdaToString(this)
        } else {
            super.toString()
        }
    }

}
