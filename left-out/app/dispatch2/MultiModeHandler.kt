// From src/main/java/app/dispatch2/MultiModeHandler.kt: its Sentry and WorkManager roles, merged in by R8 with the interfaces e5.j_2 (concurrent-futures Resolver), x3_2, ScopeCallback, Scope.IWithTransaction: d() (modes 7/8, WorkManager launchFuture over e5.*/wc.*/f8.*), accept() and run() (modes 9-11 and else: SentryTracer, ActivityLifecycleIntegration, SentryGestureListener private members) and h() (Baggage private fields); none compiles against Sentry 7.14.0. The preference change and click roles stay.
    constructor(executor: Executor, block: () -> Any?) : this(8, executor, block)

    constructor(context: zb.g, block: Function2<*, *, *>) : this(7, context, block)

    // Registers a cancellation listener on the completer, then starts the work.
    override fun d(completer: e5.i_2): Any? {
        return when (mode) {
            7 -> {
                val context = target as zb.g
                val block = owner as Function2<*, *, *>
                // The job may be null. If completer.c is null, no cancel listener is attached.
                val job = context.get(wc.y0_2.d) as wc.z0_2?
                val cancelJob = SwitchRunnable(15, job)
                completer.c?.a(cancelJob, f8.k.INSTANCE)
                wc.v_2.v(wc.v_2.b(context), null, 1, TaskCoroutine(block, completer, null), 1)
            }
            else -> {
                val executor = target as Executor
                val block = owner as () -> Any?
                val cancelled = AtomicBoolean(false)
                val cancelListener = f8.n_2(cancelled, 1)
                completer.c?.a(cancelListener, f8.k.INSTANCE)
                executor.execute(TaskRunnable(cancelled, completer, block))
                Unit
            }
        }
    }

    override fun accept(transaction: ITransaction?) {
        when (mode) {
            9 -> {
                val tracer = target as p6_2
                val scope = owner as IScope
                // Uses identity, not equals, and acts only when the scope still holds this same
                // transaction instance.
                if (transaction === tracer) {
                    scope.s()
                }
            }
            10 -> {
                val appStartTransaction = target as ITransaction
                val scope = owner as IScope
                if (transaction === appStartTransaction) {
                    scope.s()
                }
            }
            else -> {
                val listener = target as io.sentry.android.core.internal.gestures.g
                val scope = owner as IScope
                if (transaction === listener.e) {
                    scope.s()
                }
            }
        }
    }

    override fun run(scope: IScope) {
        when (mode) {
            11 -> {
                val integration = target as ActivityLifecycleIntegration
                val transaction = owner as ITransaction
                scope.B(io.sentry.android.core.e_2(integration, scope, transaction))
            }
            else -> {
                val listener = target as io.sentry.android.core.internal.gestures.g
                val transaction = owner as ITransaction
                scope.B(MultiActionHandler(listener, scope, transaction, 8))
            }
        }
    }

    override fun h(i: ResourceHolder) {
        val scope = target as IScope
        val sentryOptions = owner as SentryOptions
        val baggage = i.tertiary as Baggage
        // The entries are written only while e is set, and e is cleared at the end, so a second
        // call on the same baggage adds nothing.
        if (baggage.e) {
            val spanContext = scope.W()
            val replayId = scope.k()
            baggage.b("sentry-trace_id", spanContext.primary.toString())
            baggage.b("sentry-public_key", sentryOptions.retrieveParsedDsn().b)
            baggage.b("sentry-release", sentryOptions.release)
            baggage.b("sentry-environment", sentryOptions.environment)
            // The replay id is added only when it differs from SentryId.e.
            if (SentryId.e != replayId) {
                baggage.b("sentry-replay_id", replayId.toString())
            }
            baggage.b("sentry-org_id", sentryOptions.effectiveOrgId)
            baggage.b("sentry-transaction", null)
            if (baggage.e) baggage.c = null
            baggage.b("sentry-sampled", null)
            baggage.e = false
        }
    }
