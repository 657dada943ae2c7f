// From app/shizuku/compat/CompatUtils.kt: library functions merged in by R8 that cannot compile here: getViewTreeDisjointParent (androidx.core's ViewTree; its id view_tree_disjoint_parent is in no served androidx.core), OnBackPressedHandler and DrawImageLayer (activity-compose BackHandler and foundation Image, composables that take an explicit composer r2.q_2, which Kotlin cannot pass), applyTranslationResponses (Compose UI's view-translation of AndroidComposeView: f3.b_2, k4.* semantics internals), parseStatusLine and parseTlsVersion (OkHttp's StatusLine/TlsVersion, rd.*: OkHttp is no dependency of the app), collectFirstReady (Compose pointer input: reads PointerEvent's type as an Int, a value class in compose-ui 1.7.5), packColors, isUniformLong and toComposeRect (Compose geometry RoundRect/Rect built from raw packed longs: CornerRadius and Offset constructors are internal), resolveSampleRate and fillMissingSample (Sentry 8's sample rand, io.sentry.util.SentryRandom: not in Sentry 7.14.0), onItemMoved (a hook over the unmapped minified e1.q_2; no subclass or caller).
        @JvmStatic
        fun getViewTreeDisjointParent(view: View): ViewParent? {
            // The real parent wins. The tag is consulted only for a view with no parent, and a tag
            // that is not a ViewParent gives null.
            val parent = view.parent
            if (parent != null) return parent
            return view.getTag(h6.a_2.view_tree_disjoint_parent) as? ViewParent
        }

        @JvmStatic
        fun OnBackPressedHandler(
            enabled: Boolean,
            onBack: kc.a_2,
            composer: q_2,
            changed: Int
        ) {
            composer.X(-361453782)
            // Each parameter gets a three-bit slot. enabled stores 4 when its value changed and 2
            // when it did not, and onBack stores 32 and 16. Caller bits from changed are merged
            // in.
            val dirty = (if (composer.g(enabled)) 4 else 2) or changed or (if (composer.h(onBack)) 32 else 16)

            // dirty and 0x13 equals 18 only when bit 0 is clear and both slots hold their
            // unchanged codes, 2 and 16.
            if (dirty and 0x13 == 18 && composer.z()) {
                composer.Q()
            } else {
                val currentOnBack = r2.b_2.v(onBack, composer)
                val empty = m_2.a

                // The callback is created once for this slot and reused across recompositions.
                // Later enabled values reach it only through the effect below.
                var callbackValue = composer.K()
                if (callbackValue == empty) {
                    callbackValue = c(enabled, currentOnBack)
                    composer.f0(callbackValue)
                }
                val callback = callbackValue as c

                // Re-runs the side effect that syncs the callback's enabled state
                val enabledChanged = dirty and 0xe == 4
                var enabledEffect = composer.K()
                if (enabledChanged || enabledEffect == empty) {
                    enabledEffect = p0.a_2(callback, enabled)
                    composer.f0(enabledEffect)
                }
                r2.b_2.g(enabledEffect as kc.a_2, composer)

                // Owner lookup order is the composition local first, then the view hierarchy from
                // the local view, then the context wrapper chain. The first non-null result wins.
                var owner = composer.j(f_2.a) as z_2?
                if (owner == null) {
                    composer.V(544166745)
                    val view = composer.j(AndroidCompositionLocals_androidKt.f) as View?
                    val parents = if (view == null) e_2.a else sc.g(n1_2(4, view), b0_2.f, 1)
                    val owners = sc.g(parents, b0_2.g, 2)
                    val nonNullOwners = sc.g(owners, s.a_2(2), 0)
                    val ownerIterator = sc.f_2(nonNullOwners)
                    owner = (if (!ownerIterator.hasNext()) null else ownerIterator.next()) as z_2?
                    composer.p(false)
                } else {
                    composer.V(544164296)
                    composer.p(false)
                }

                if (owner == null) {
                    composer.V(544168748)
                    var found: Context? = null
                    var current = composer.j(AndroidCompositionLocals_androidKt.b) as Context?
                    while (current is ContextWrapper) {
                        if (current is z_2) {
                            found = current
                            break
                        }
                        current = current.baseContext
                    }
                    owner = found as z_2?
                    composer.p(false)
                } else {
                    composer.V(544164377)
                    composer.p(false)
                }

                // Reaching here without an owner is reported as an illegal state, and nothing is
                // registered.
                if (owner == null) {
                    ShizukuCrashReporter.throwIllegalState(
                        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
                    )
                    return
                }

                val dispatcher = owner.a()

                val lifecycleOwner = composer.j(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as x_2

                // The non-short-circuit or evaluates both comparisons, so both keys are recorded
                // on every pass. The registration is rebuilt if either one changed.
                val ownersChanged = composer.h(dispatcher) or composer.h(lifecycleOwner)
                var registration = composer.K()
                if (ownersChanged || registration == empty) {
                    registration = c5.g(dispatcher, lifecycleOwner, callback, 5)
                    composer.f0(registration)
                }
                r2.b_2.c(lifecycleOwner, dispatcher, registration as kc.l_2, composer)
            }

            val scope = composer.r()
            if (scope != null) {
                // The restart lambda captures the original arguments, including changed, so a
                // restarted call sees the same inputs.
                scope.d = p0.b_2(enabled, onBack, changed)
            }
        }

        @JvmStatic
        fun applyTranslationResponses(
            callback: f3.b_2,
            results: LongSparseArray<ViewTranslationResponse>
        ) {
            val size = results.size()
            // Entries with a missing response, value, text, node or action are skipped. The Long
            // key is narrowed to Int for the lookup.
            for (index in 0 until size) {
                val virtualId = results.keyAt(index)
                val response = results.get(virtualId)
                if (response != null) {
                    val value = a6.i_2.k(response)
                    if (value != null) {
                        val translatedText = value.text
                        if (translatedText != null) {
                            val containerType = callback.e().e(virtualId.toInt()) as p_2?
                            val containerNode = containerType?.a
                            if (containerNode != null) {
                                val action = containerNode.d.d.g(k4.i_2.k) as k4.a_2?
                                if (action != null) {
                                    (action.b as kc.l_2?)?.invoke(
                                        g(translatedText.toString())
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // region ========================= Networking / HTTP ==========================

        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(value: String): d0_2 {
            val protocol: rd.n_2
            val prefixLength: Int

            // Accepts the prefixes "HTTP/1.0 " and "HTTP/1.1 ", and "ICY " read as HTTP/1.0. Then
            // comes a three-digit code and an optional message after one space. "HTTP/1.1 404 Not
            // Found" gives HTTP_1_1, 404 and "Not Found", while "ICY 200" gives HTTP_1_0, 200 and
            // "".
            if (value.startsWith("HTTP/1.")) {
                // Index 8 must be the space after the minor version digit at index 7.
                if (value.length < 9 || value[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $value")
                }

                prefixLength = 9
                protocol = when (value[7] - '0') {
                    0 -> rd.n_2.HTTP_1_0
                    1 -> rd.n_2.HTTP_1_1
                    else -> throw ProtocolException("Unexpected status line: $value")
                }
            } else if (value.startsWith("ICY ")) {
                prefixLength = 4
                protocol = rd.n_2.HTTP_1_0
            } else {
                throw ProtocolException("Unexpected status line: $value")
            }

            if (value.length < prefixLength + 3) {
                throw ProtocolException("Unexpected status line: $value")
            }

            val statusCode: Int = try {
                value.substring(prefixLength, prefixLength + 3).toInt()
            } catch (nfe: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $value")
            }

            val message = when {
                value.length <= prefixLength + 3 -> ""

                // Text right after the code must begin with a space, so "HTTP/1.1 2000" is
                // rejected.
                value[prefixLength + 3] != ' ' ->
                    throw ProtocolException("Unexpected status line: $value")

                else -> value.substring(prefixLength + 4)
            }

            return d0_2(protocol, statusCode, message, 9)
        }

        // endregion

        @JvmStatic
        fun DrawImageLayer(
            painter: p3.b_2,
            modifier: d3.q_2,
            alignment: d3.d_2,
            contentScale: a4.q0_2,
            alpha: Float,
            composer: q_2,
            changed: Int,
            defaults: Int
        ) {
            composer.X(1142754848)
            var dirty = (if (composer.h(painter)) 4 else 2) or changed
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (composer.f(modifier)) 256 else 128)
            }

            // Bits 8, 0x10 and 0x20 of defaults mark alignment, contentScale and alpha as omitted.
            // Their slots are marked static instead of compared.
            val alignmentDefault = defaults and 8
            var resolvedAlignment = alignment
            dirty = if (alignmentDefault != 0) {
                dirty or 0xc00
            } else {
                dirty or (if (composer.f(alignment)) 2048 else 1024)
            }

            val contentScaleDefault = defaults and 0x10
            var resolvedContentScale = contentScale
            dirty = if (contentScaleDefault != 0) {
                dirty or 0x6000
            } else {
                dirty or (if (composer.f(contentScale)) 16384 else 8192)
            }

            val alphaDefault = defaults and 0x20
            var resolvedAlpha = alpha
            dirty = (if (alphaDefault != 0) dirty or 0x30000 else dirty or (if (composer.c(alpha)) 131072 else 65536)) or
                (if (defaults and 0x40 != 0) 1572864 else if (composer.f(null)) 1048576 else 524288)

            // 0x92493 keeps bit 0 and the lowest bit of each three-bit slot. The second argument
            // is false only when all those slot bits are set and bit 0 is clear.
            if (composer.N(dirty and 1, (0x92493 and dirty) != 599186)) {
                // Defaults are resolved only on this path. Otherwise the resolved values keep what
                // was passed in, and those are what the restart lambda receives.
                if (alignmentDefault != 0) {
                    resolvedAlignment = d3.c.h
                }
                if (contentScaleDefault != 0) {
                    resolvedContentScale = i_2.a
                }
                if (alphaDefault != 0) {
                    resolvedAlpha = 1.0f
                }
                composer.V(1899393602)
                composer.p(false)

                val rendered = androidx.compose.ui.draw.a_2.d(
                    g8.q_2.o(modifier.c(n_2.a)),
                    painter,
                    resolvedAlignment,
                    resolvedContentScale,
                    resolvedAlpha,
                    null,
                    2
                )

                var measurePolicyValue = composer.K()
                if (measurePolicyValue == m_2.a) {
                    measurePolicyValue = o1.b0_2.a
                    composer.f0(measurePolicyValue)
                }
                val measurePolicy = measurePolicyValue as m0

                val compositionId = java.lang.Long.hashCode(composer.T)
                val renderedModifier = d3.a_2.c(rendered, composer)
                val localMap = composer.l()
                val nodeFactory = c4.j_2.b

                composer.Z()

                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.i0()
                }

                r2.b_2.w(measurePolicy, c4.j_2.e, composer)
                r2.b_2.w(localMap, c4.j_2.d, composer)
                r2.b_2.w(renderedModifier, c4.j_2.c, composer)

                val setCompositeKeyHash = c4.j_2.f
                if (composer.S || composer.K() != compositionId) {
                    s4.n_2.j(
                        compositionId,
                        composer,
                        compositionId,
                        setCompositeKeyHash
                    )
                }

                composer.p(true)
            } else {
                composer.Q()
            }

            val scope = composer.r()
            if (scope != null) {
                scope.d = a0_2(painter, modifier, resolvedAlignment, resolvedContentScale, resolvedAlpha, changed, defaults)
            }
        }

        // region ========================= Flow / Coroutines / Async ==========================

        /** Waits until an event arrives whose changes are all fresh, unconsumed presses, and returns its first change. */
        @JvmStatic
        suspend fun collectFirstReady(scope: w3.b0_2): Any? {
            while (true) {
                val event = scope.a(w3.k.Main) as w3.j_2
                val changes = event.a as List<*>
                // Events whose d has neither bit of 0x42 set are skipped. The loop has no other
                // exit, so it returns only once a qualifying event arrives.
                if (event.d and 0x42 != 0) {
                    var allReady = true
                    for (index in 0 until changes.size) {
                        val change = changes[index] as w3.q_2
                        if (change.b() || change.h || !change.d) {
                            allReady = false
                            break
                        }
                    }
                    if (allReady) {
                        return changes[0]
                    }
                }
            }
        }

        // endregion

        @JvmStatic
        fun packColors(
            red: Float,
            green: Float,
            blue: Float,
            alpha: Float,
            colorSpace: Long
        ): d_2 {
            // Round-tripping each half through Float leaves the bits unchanged, so packedValue
            // equals colorSpace. That value is stored in all four slots.
            val r = Float.fromBits((colorSpace shr 32).toInt()).toRawBits().toLong() shl 32

            val packedColor =
                Float.fromBits((colorSpace and 4294967295L).toInt()).toRawBits().toLong()

            val packedValue = r or (packedColor and 4294967295L)

            return d_2(
                red,
                green,
                blue,
                alpha,
                packedValue,
                packedValue,
                packedValue,
                packedValue
            )
        }

        @JvmStatic
        fun resolveSampleRate(rate: Double?, fraction: Double?, enable: Boolean?): Double? {

            // An explicit rate wins. Otherwise the random value is scaled below fraction when
            // enable is true, or into the span above it when false. With fraction 0.25 and random
            // 0.5 that gives 0.125 or 0.625. If either input is null, the raw random value is
            // returned.
            if (rate != null) return rate

            val sampleRand =
                io.sentry.util.j_2.a().c()

            return if (fraction != null && enable != null) {

                if (enable) {

                    fraction * sampleRand

                } else {

                    fraction + (1 - fraction) * sampleRand
                }

            } else {

                sampleRand
            }
        }

        @JvmStatic
        fun fillMissingSample(sample: f1_2): f1_2 {
            // Returns the same instance when f is already set. Otherwise returns a copy with f
            // derived from e and d, carrying the other fields over.
            if (sample.f as Double? != null) {
                return sample
            }
            val resolved = resolveSampleRate(
                null,
                sample.e as Double?,
                sample.d as Boolean?
            )
            return f1_2(
                sample.d as Boolean?,
                sample.e as Double?,
                resolved,
                sample.g_2 as Boolean?,
                sample.h as Double?
            )
        }

        @JvmStatic
        fun toComposeRect(bounds: t_2): j3.c {
            val rect = e1_2.f(bounds)
            val a2 = bounds.g(rect.d())
            val right = rect.c
            val bottom = rect.d
            // Right and bottom are packed as float bit patterns, right in the high half and bottom
            // in the low half. Each returned Long is unpacked the same way.
            val bottomRight = (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xFFFFFFFFL)
            val a1 = bounds.g(bottomRight)

            return j3.c(
                Float.fromBits((a2 shr 32).toInt()),
                Float.fromBits((a2 and 0xFFFFFFFFL).toInt()),
                Float.fromBits((a1 shr 32).toInt()),
                Float.fromBits((a1 and 0xFFFFFFFFL).toInt())
            )
        }

        @JvmStatic
        fun parseTlsVersion(forVersion: String): rd.t_2? {
            // Names must match exactly, case included. Anything else is reported and yields null.
            return when (forVersion) {
                "TLSv1.3" -> rd.t_2.TLS_1_3
                "TLSv1.2" -> rd.t_2.TLS_1_2
                "TLSv1.1" -> rd.t_2.TLS_1_1
                "TLSv1" -> rd.t_2.TLS_1_0
                "SSLv3" -> rd.t_2.SSL_3_0
                else -> {
                    ShizukuCrashReporter.throwIllegalArgumentMessage("Unexpected TLS version: $forVersion")
                    null
                }
            }
        }

        @JvmStatic
        fun isUniformLong(value: d_2): Boolean {
            // True only when all four slots match and the high and low halves are equal.
            // packColors output qualifies when its colorSpace has equal halves.
            val bits = value.e
            return bits ushr 32 == bits and 4294967295L &&
                    bits == value.f &&
                    bits == value.g_2 &&
                    bits == value.h
        }

    open fun onItemMoved(holder: e1.q_2) {}
