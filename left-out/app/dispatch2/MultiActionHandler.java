// From src/main/java/app/dispatch2/MultiActionHandler.java: b, e and g (Sentry callbacks that read private fields of SentryClient, SentryGestureListener and ActivityLifecycleIntegration/ActivityFramesTracker, which Sentry 7.14.0 does not expose) and runTask (WorkManager's executor-backed future: async.TaskCompletion/ObservableResult, futures.*), merged in by R8 with the interfaces TaskStarter, w3_2, v6_2, x3_2. The preference change and click roles stay.
    @Override
    public void b(final s6_2 session) {
        final ViewRecycler viewRecycler = (ViewRecycler)this.owner;
        final y4_2 event = (y4_2)this.payload;
        final io.sentry.i0_2 hint = (io.sentry.i0_2)this.target;
        // A null session is only logged at INFO; the event itself is left untouched.
        if (session != null) {
            final io.sentry.protocol.v_2 crashInfo = event.e();
            r6_2 crashStatus;
            if (crashInfo != null) {
                crashStatus = r6_2.Crashed;
            }
            else {
                crashStatus = null;
            }
            boolean crashedOrErrored;
            // Errored is true either for a crash (event.e() present) or when event.f() reports it,
            // so an event can be errored without being Crashed.
            if (r6_2.Crashed == crashStatus || event.f()) {
                crashedOrErrored = true;
            }
            else {
                crashedOrErrored = false;
            }
            String userAgent;
            if (event.g != null && event.g.i != null && event.g.i.containsKey("user-agent")) {
                userAgent = (String)event.g.i.get("user-agent");
            }
            else {
                userAgent = null;
            }
            // An abnormal-exit hint overrides the crash status
            r6_2 status = crashStatus;
            String abnormalReason = null;
            final Object sdkHint = MathUtils.extractSdkHint(hint);
            // An abnormal-exit hint replaces a Crashed or null status with Abnormal and supplies
            // the reason passed to the session.
            if (sdkHint instanceof io.sentry.hints.a_2) {
                abnormalReason = ((io.sentry.hints.a_2)sdkHint).e();
                status = r6_2.Abnormal;
            }
            // The session is stamped with the current time only when d reports an update and the
            // session's status afterwards is not Ok.
            if (session.d(status, userAgent, crashedOrErrored, abnormalReason) && session.j != r6_2.Ok) {
                session.b(Clock.now());
            }
        }
        else {
            ((SentryOptions)viewRecycler.options).getLogger().log(SentryLevel.INFO, "Session is null on scope.withSession");
        }
    }

    @Override
    public void e(final io.sentry.l1_2 current) {
        final io.sentry.android.core.internal.gestures.g gestureListener = (io.sentry.android.core.internal.gestures.g)this.owner;
        final io.sentry.z0_2 scope = (io.sentry.z0_2)this.payload;
        final io.sentry.l1_2 transaction = (io.sentry.l1_2)this.target;
        // A transaction is bound only when the scope holds none; an existing one is never
        // replaced, only logged at DEBUG.
        if (current == null) {
            scope.F(transaction);
            return;
        }
        gestureListener.c.getLogger().log(SentryLevel.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", transaction.getName());
    }

    @Override
    public void g(final t6_2 span) {
        final p6_2 tracer = (p6_2)this.owner;
        final v6_2 callback = (v6_2)this.payload;
        final AtomicReference atomicReference = (AtomicReference)this.target;
        // The wrapped callback runs first, before any frame metrics are recorded.
        if (callback != null) {
            callback.g(span);
        }
        final io.sentry.android.core.e_2 frameTracking = tracer.r.i;
        if (frameTracking != null) {
            final ActivityLifecycleIntegration integration = (ActivityLifecycleIntegration)frameTracking.d;
            final WeakReference weakReference = (WeakReference)frameTracking.e;
            final String activityName = (String)frameTracking.f;
            final Activity activity = (Activity)weakReference.get();
            if (activity != null) {
                final LongPressPageBinding tracker = integration.t;
                final io.sentry.protocol.w_2 transactionId = tracer.a;
                // The lock token is closed on both the normal and the exception path. On failure a
                // close error is attached as suppressed, so the original throwable is still the
                // one rethrown.
                final io.sentry.s_2 lockToken = ((io.sentry.util.a_2)tracker.lock).a();
                try {
                    if (tracker.isAvailable()) {
                        tracker.runSafely(new io.sentry.android.core.b_2(tracker, activity, 1), null);
                        // Removing the start snapshot means each activity's counts are used once;
                        // a second finish for the same activity finds nothing and records no diff.
                        final io.sentry.android.core.c startCounts = (io.sentry.android.core.c)((WeakHashMap)tracker.activityCounts).remove(activity);
                        io.sentry.android.core.c diff;
                        if (startCounts == null) {
                            diff = null;
                        }
                        else {
                            final io.sentry.android.core.c endCounts = tracker.currentCounts();
                            if (endCounts == null) {
                                diff = null;
                            }
                            else {
                                // Counts are the end snapshot minus the start snapshot, e.g. start
                                // (100, 5, 1) and end (160, 8, 1) give total 60, slow 3, frozen 0.
                                diff = new io.sentry.android.core.c(endCounts.a - startCounts.a, endCounts.b - startCounts.b, endCounts.c - startCounts.c);
                            }
                        }
                        if (diff != null) {
                            final int frozen = diff.c;
                            final int slow = diff.b;
                            final int total = diff.a;
                            // An all-zero diff stores nothing, so a transaction with no frame
                            // activity gets no frame measurements.
                            if (total != 0 || slow != 0 || frozen != 0) {
                                final io.sentry.protocol.m_2 totalValue = new io.sentry.protocol.m_2(Integer.valueOf(total), "none");
                                final io.sentry.protocol.m_2 slowValue = new io.sentry.protocol.m_2(Integer.valueOf(slow), "none");
                                final io.sentry.protocol.m_2 frozenValue = new io.sentry.protocol.m_2(Integer.valueOf(frozen), "none");
                                final HashMap hashMap = new HashMap();
                                hashMap.put("frames_total", totalValue);
                                hashMap.put("frames_slow", slowValue);
                                hashMap.put("frames_frozen", frozenValue);
                                ((ConcurrentHashMap)tracker.measurementsById).put(transactionId, hashMap);
                            }
                        }
                    }
                }
                catch (Throwable t) {
                    try {
                        lockToken.close();
                    }
                    catch (Throwable suppressed) {
                        t.addSuppressed(suppressed);
                    }
                    throw t;
                }
                lockToken.close();
            }
            else {
                final SentryOptions options = integration.g_2;
                if (options != null) {
                    options.getLogger().log(SentryLevel.WARNING, "Unable to track activity frames as the Activity %s has been destroyed.", activityName);
                }
            }
        }
        final io.sentry.l_2 collector = tracer.q;
        // Without a collector the reference keeps whatever value it already held.
        if (collector != null) {
            atomicReference.set(collector.h(tracer));
        }
    }

    @Override
    public Object runTask(final TaskCompletion completion) {
        final Executor executor = (Executor)this.owner;
        final String label = (String)this.payload;
        final UnitAction unitAction = (UnitAction)this.target;
        final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        final FlagSetter flagSetter = new FlagSetter(atomicBoolean, 0);
        final ObservableResult cancellation = completion.cancellation;
        // The cancellation listener runs inline and only sets the flag. It is registered before
        // the task is queued, so a cancel that arrives before the runnable starts is still seen.
        if (cancellation != null) {
            cancellation.addListener(flagSetter, InlineExecutor.INSTANCE);
        }
        executor.execute(new TaskRunnable(atomicBoolean, completion, unitAction, 2));
        // The label is returned at once as the task's identifier; the work itself finishes later
        // through completion.
        return label;
    }
