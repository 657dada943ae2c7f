package reflect

import androidx.compose.runtime.State
import kotlin.reflect.KCallable

class ReflectiveValueLambda(
    flags: Int,
    val kind: Int,
    owner: Class<*>,
    target: Any?,
    name: String,
    signature: String
) : kotlin.jvm.internal.PropertyReference0Impl(
    target,
    owner,
    name,
    signature,
    flags
), Function0<Any?> {
    override fun computeReflected(): KCallable<*> {
        return this
    }

    /**
     * Kind 0 gives the simple class name of the receiver; every other kind reads the State value.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> receiver.javaClass.simpleName
            1 -> (receiver as State<*>).value
            else -> (receiver as State<*>).value
        }
    }
}
