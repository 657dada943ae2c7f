// From src/main/java/app/dispatch2/MultiModeHandler.kt: its Sentry and WorkManager roles, merged in by R8 with the interfaces e5.j_2 (concurrent-futures Resolver), x3_2, ScopeCallback: d() (modes 7/8, WorkManager's launchFuture: the Completer's package-private future e5.*, wc.*, f8.*), accept()'s else arm (SentryGestureListener's private active transaction), run() (modes 11 and else: an ActivityLifecycleIntegration lambda class e_2 and MultiActionHandler's left-out role 8) and h() (Baggage's private fields); none compiles against Sentry 7.14.0. The preference change and click roles and accept()'s modes 9 and 10 (SentryTracer's and the app-start transaction's scope clearing) stay.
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
