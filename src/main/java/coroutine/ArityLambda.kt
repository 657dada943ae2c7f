/*
 * Base for continuation-backed lambdas that report a fixed arity through FunctionBase and hand
 * completionx to RestrictedContinuationImpl as the completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class ArityLambda(
    final override val arity: Int,
    completionx: Continuation<Any?>?
) : RestrictedContinuationImpl(completionx), FunctionBase<Any?> {
    final override fun toString(): String {
        // With no completion, Reflection renders the lambda's text; otherwise the continuation's
        // own text is used.
        return if (completion == null) {
            Reflection.renderLambdaToString(this)
        } else {
            super.toString()
        }
    }

}
