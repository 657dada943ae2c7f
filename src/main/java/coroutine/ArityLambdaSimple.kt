package coroutine

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class ArityLambdaSimple(override val arity: Int, completion: zb.c?) : bc.c(completion), FunctionBase<Any?> {
    /**
     * Same rule as ArityLambda: lambda text only when there is no completion.
     */
    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(
            this
        ) else super.toString()
}
