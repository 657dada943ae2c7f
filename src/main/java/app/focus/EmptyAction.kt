/*
 * Provides no-op callbacks, and every kind does nothing. The three shared instances differ only in
 * kind.
 */
package app.focus

import kotlin.jvm.internal.Lambda

class EmptyAction(arity: Int, @JvmField val kind: Int) : Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
    }

    companion object {
        @JvmField val EMPTY_ZERO = EmptyAction(0, 0)
        @JvmField val EMPTY_ONE = EmptyAction(0, 1)
        @JvmField val EMPTY_TWO = EmptyAction(0, 2)
    }
}
