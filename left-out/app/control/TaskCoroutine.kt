// From src/main/java/app/control/TaskCoroutine.kt: its kinds 0-8, 10 and else, library code merged in by R8 that cannot compile: Compose Animatable defaults (m1.*), foundation gesture/drag/scroll internals (q1.*, o1.j0_2, w3.t_2), runtime internals (r2.h2_2/j1_2), flow operators (k8.l_2, zc.*), coil (s8.p_2), and (else) Compose foundation's bring-into-view responder (z1.e_2) under unmapped minified names. Kind 9 stays.
        0 -> {
            val animatable = (receiver as d6.p_2).c as m1.b_2
            m1.b_2.c(
                animatable,
                0f,
                argument as m1.g,
                null,
                12
            )
            Unit
        }

        1 -> {
            val owner = receiver as q1.j_2
            val state = owner.c
            val handler = owner.b
            val value = argument as a0.p_2
            wc.v_2.i(
                d7.s_2(
                    o1.j0_2.UserInput,
                    state,
                    value,
                    handler,
                    null
                )
            )
            Unit
        }

        2 -> {
            val job = wc.v_2.v(
                scope,
                null,
                0,
                d7.o_2(2, null, 2),
                3
            )
            // g(null) runs on the launched job in finally, so it is reached even when a() throws.
            try {
                (argument as yc.m_2).a() as q1.r0_2
            } finally {
                job.g(null)
            }
        }

        3 -> {
            val worker = argument as q1.w0
            try {
                // worker.g is reset to null on every exit from this loop, including an exception
                // or cancellation.
                while (wc.v_2.u(scope.z())) {
                    val event = worker.e.a() as q1.r0_2
                    val x = worker.d.x(q1.q0_2.a)
                    val y = worker.d.x(q1.q0_2.b)
                    q1.w0.a(worker, worker.a, event, x, y)
                }
            } finally {
                worker.g = null
            }
            Unit
        }

        4 -> {
            (receiver as q1.v1_2).f(
                o1.j0_2.UserInput,
                argument as kc.p_2<Any?, Any?, Any?>
            )
            Unit
        }

        5 -> {
            (receiver as wc.z0_2).u()
            (argument as q1.a1_2).c()
            Unit
        }

        6 -> {
            (receiver as zc.h_2).collect(
                r2.h2_2(
                    argument as r2.j1_2,
                    1
                )
            )
            Unit
        }

        7 -> {
            val flow = (receiver as s1.i_2).a
            // A new ArrayList is made on every invoke, so no list is shared between invocations.
            val collector = k8.l_2(3, ArrayList<Any?>(), argument as r2.u0_2)
            zc.g0_2.j(flow, collector)
        }

        8 -> s8.p_2.a(receiver as s8.p_2, argument as f9.f_2)
        10 -> {
            q1.e2_2.b(receiver as w3.t_2, k2.a_2(argument as y1.b_2, null, 2))
            Unit
        }

        else -> {
            io.sentry.config.a_2.l(
                receiver as z1.e_2,
                argument as af.shizuku.manager.home.HomeDeferredAction
            )
            Unit
        }
