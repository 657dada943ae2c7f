// From app/dispatch2/BridgeTaskCoroutine.kt (bridgeTask's when arms 5, 7 and else): R8-merged library code, Compose's text classification session (n2.*, s4.h_2), WorkManager's logger (r8.f_2, f8.t_2) and coil's disk cache trim (v8.d_2, ee.*), under minified names that map to no public member
        5 -> { // Creates a text classification session for the widget type
            val holder = target as n2.o_2
            val context = holder.b
            val widget = holder.c
            val manager = context.getSystemService(android.view.textclassifier.TextClassificationManager::class.java)
            // Only ordinals 0 and 1 map to a type; any other returns null before a session is
            // created.
            val widgetType = when (widget.ordinal) {
                0 -> "edittext"
                1 -> "textview"
                else -> {
                    s4.h_2.k()
                    return null
                }
            }
            n2.g0_2.l()
            val classifier = manager.createTextClassificationSession(
                n2.g0_2.j(context.packageName, widgetType).build()
            )
            holder.f = classifier
            return classifier
        }
        7 -> { // Work spec trace
            val tag = r8.f_2.a
            val spec = target as androidx.work.impl.model.WorkSpec
            val logger = f8.t_2.c()
            java.util.Objects.toString(spec)
            logger.javaClass
            return Unit
        }
        else -> { // Trims the cache and rewrites the journal once enough operations have accumulated
            val cache = target as v8.d_2
            // The whole trim runs under the lock on k, and nothing happens unless p is set and q
            // is clear.
            synchronized(cache.k) {
                if (!cache.p || cache.q) {
                    return Unit
                }
                try {
                    cache.i0()
                } catch (e: java.io.IOException) {
                    // A failed trim sets r but still lets the journal rewrite run.
                    cache.r = true
                }
                try {
                    // The journal is rewritten only once m reaches 2000.
                    if (cache.m >= 2000) {
                        cache.u0()
                    }
                } catch (e: java.io.IOException) {
                    cache.s = true
                    cache.n = ee.w_2(ee.f_2())
                }
            }
            return Unit
        }
