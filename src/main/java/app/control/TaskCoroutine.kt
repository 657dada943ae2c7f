package app.control

class TaskCoroutine private constructor(
    private val kind: Int,
    private val receiver: Any?,
    private val argument: Any?,
    private val label: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {

    /**
     * Kind 9 is the only kind that reads label. Every other constructor passes 0.
     */
    constructor(
        context: android.content.Context,
        info: android.content.pm.ApplicationInfo,
        label: Int
    ) : this(9, context, info, label)

    constructor(receiver: Any?, argument: Any?, kind: Int) : this(kind, receiver, argument, 0)

    // Kinds 2 and 3 run on the scope they are invoked with.
    constructor(argument: Any?, kind: Int) : this(kind, null, argument, 0)

    /**
     * Each kind casts receiver and argument to its own types. A mismatched pairing fails with
     * ClassCastException here, not when the object is constructed.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = when (kind) {
        // Kinds 2, 7, 8 and 9 return their call's result. All other kinds return Unit.
        // The third argument is uid / 100000 in integer division, e.g. uid 1010123 gives 10.
        9 -> h0.c.c(
            receiver as android.content.Context,
            argument as android.content.pm.ApplicationInfo,
            (argument as android.content.pm.ApplicationInfo).uid / 100000,
            label
        )

        else -> throw IllegalArgumentException("kind $kind")
    }
}
