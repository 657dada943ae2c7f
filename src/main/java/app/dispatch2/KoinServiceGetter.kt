/*
 * Returns the AndroidContextHolder from the global Koin container when invoked, and throws
 * IllegalStateException if Koin has not been started.
 */
package app.dispatch2

import app.update.AndroidContextHolder
import org.koin.core.context.GlobalContext

class KoinServiceGetter : () -> Any? {
    override fun invoke(): Any? {
        val koin = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
        return koin.get<AndroidContextHolder>()
    }
}
