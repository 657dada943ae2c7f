// From src/main/java/app/snippets/SuspendTaskLambda.kt: kinds 1, 4, 6-8, 13-20 and else, library code merged in by R8 (Glance RemoteViewsService/SessionWorker sessions a7.*/d7.*, WorkManager ConstraintTrackingWorker, Compose runtime/foundation nodes and animations o1.*/r2.*/w1.*/w3.*/m1.*, flow internals zc.*/ad.*), none mapped. Kinds 0, 2, 3, 5, 9-12 stay.
            1 -> {
                try {
                    a7.o_2.a(target as a7.o_2)
                    Unit
                } catch (e: ClosedReceiveChannelException) {
                    Log.e("GlanceRemoteViewService", "Error when trying to start session for list items", e)
                }
            }
            4 -> {
                coroutineScope(a7.l_2(target as l2.f_2, null, 18) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            6 -> {
                (target as d7.m_2).invoke()
                Unit
            }
            7 -> {
                ((target as SessionWorker).h as d7.j_2).a(d7.o_2(null, null))
                Unit
            }
            8 -> {
                val builder = target as ed.b_2
                val cont = builder.j
                val result = try {
                    if (ed.e_2.i.get(builder) is ed.c) {
                        builder.c()
                    } else {
                        builder.d()
                    }
                } catch (e: Throwable) {
                    val dispatcher = cont.h[wc.q_2.d] as wc.q_2?
                    if (dispatcher != null) {
                        val dispatched = cont.g_2 as? bd.g
                        // 4 resumes undispatched when already on the same dispatcher
                        cont.B(wc.o_2(e, false), if (dispatched?.g_2 !== dispatcher) cont.f else 4, null)
                    } else {
                        cont.resumeWith(Result.failure(e))
                    }
                    // A failure has already been delivered to the continuation, so the success
                    // resume below must not run as well.
                    return Unit
                }
                // When the context holds an element under this key, the result is resumed through
                // it; otherwise the continuation resumes directly.
                val dispatcher = cont.h[wc.q_2.d] as wc.q_2?
                if (dispatcher != null) {
                    cont.C(dispatcher, result)
                } else {
                    cont.resumeWith(Result.success(result))
                }
                Unit
            }
            13 -> {
                val node = target as o1.r_2
                val first = kotlin.jvm.internal.s_2()
                val second = kotlin.jvm.internal.s_2()
                val third = kotlin.jvm.internal.s_2()
                node.r.a.collect(ad.k(first, second, third, node, 2))
            }
            14 -> {
                io.sentry.config.a_2.l(target as o1.v_2, null)
                Unit
            }
            15 -> {
                val node = target as o1.h0_2
                node.B?.a()
                // This loop has no exit, so this body ends only through cancellation or an
                // exception.
                while (true) {
                    if (node.w != null) {
                        r2.b_2.o(coroutineContext).i0(b3.b_2(n4.x_2(22), 1))
                        (node.w as o1.t0_2?)?.d()
                    }
                    node.B?.a()
                }
            }
            16 -> {
                coroutineScope(o2.q_2((target as q1.w0).e, null, 2) as suspend CoroutineScope.() -> Any?)
            }
            17 -> {
                ConstraintTrackingWorker.f(target as ConstraintTrackingWorker)
            }
            18 -> {
                val state = target as w1.q_2
                val position = state.e
                // The layout is reset only when the position is not already (index, 0). The
                // position is then always set to (index, 0).
                if ((position.b as r2.z0_2).g() != index || (position.c as r2.z0_2).g() != 0) {
                    val layout = state.n
                    layout.c()
                    layout.b = null
                }
                position.n(index, 0)
                position.d = null
                state.k_2?.m()
                Unit
            }
            19 -> {
                val node = target as w3.d0_2
                node.t.invoke(node)
                Unit
            }
            20 -> {
                m1.c.h((target as o8.c).f as m1.h_2, 0.0f, m1.c.n(1, 0.5f), null)
                Unit
            }
            else -> {
                (target as zc.s_2).collect(ad.v_2.d)
                Unit
            }
