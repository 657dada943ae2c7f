package app.context.init

import android.content.Context

import kotlin.jvm.internal.Lambda

object ContextCallback : Lambda<Any>(1), Function1<Context, Any> {
    /**
     * Ignores the context and always returns the shared empty list.
     */
    override fun invoke(context: Context): Any {
        return emptyList<Any>()
    }
}
