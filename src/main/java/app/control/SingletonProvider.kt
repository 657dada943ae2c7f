/*
 * Returns ProviderDefaults.value each time the shared zero-argument INSTANCE is invoked.
 */
package app.control

class SingletonProvider(
    arity: Int,
) : kotlin.jvm.internal.Lambda<Any>(arity), () -> Any {
    override operator fun invoke(): Any {
        return ProviderDefaults.value
    }

    companion object {
        @JvmField
        val INSTANCE = SingletonProvider(0)
    }
}
