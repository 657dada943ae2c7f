package reflect

import r2.j2_2

class ReflectiveValueLambda(
    flags: Int,
    val kind: Int,
    owner: Class<*>,
    target: Any?,
    name: String,
    signature: String
) : kotlin.jvm.internal.p_2(
    target,
    owner,
    name,
    signature,
    flags
), rc.e_2, kc.a_2 {
    override fun c(): rc.a_2 {
        return this
    }

    /**
     * Kind 0 gives the simple class name of e; every other kind reads the j2_2 value.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> e.javaClass.simpleName
            1 -> (e as j2_2).value
            else -> (e as j2_2).value
        }
    }
}
