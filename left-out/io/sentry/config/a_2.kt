// From io/sentry/config/a_2.kt: library functions merged in by R8 that cannot compile here: buildHeaders, checkHeaderName, checkHeaderValue, toResponseData and toHttpRequest (OkHttp's Headers/Request/Response under rd.*/sd.*/q6_2/f1_2 and an HTTP client's RequestData/ResponseData: OkHttp is no dependency of the app), updateElevation (reads MaterialShapeDrawable's private drawableState), stringResource (it reads a Resources composition local, AndroidCompositionLocals_androidKt.c, that compose-ui 1.7.5 does not have: its locals are Configuration, Context, ImageVectorCache, ResourceIdCache, LifecycleOwner, SavedStateRegistryOwner and View), lazyList (a composable body that calls composables with an explicit composer r2.GroupComposer, which Kotlin cannot pass), absorbVelocity (Compose foundation's overscroll fling internals o1.FlingConstants, z4.ScreenDensity), bindArguments (Room's query binding over u7.SqlStatement, whose bindDouble takes the value first: no SupportSQLiteProgram has that form), requestScrollIntoView (Compose UI modifier-node internals: NodeChain, aggregateKinds, LayoutNode, internal in compose-ui 1.7.5), createContextConfig (Compose text's font-loader internals r4.*), fromHtml (TagSoup's Parser with its private fields written directly, and an HTML-to-Spanned handler, HtmlSchema and Errors that no library serves), adjustOffset (TextLayoutResult's paragraph/bidi direction as Int: R8 unboxed ResolvedTextDirection).
        @JvmStatic
        fun buildHeaders(vararg inputHeaders: String): HeaderSet? {
            // Input alternates name, value, name, value; an odd count is rejected. Nulls are
            // possible from Java callers. Each rejection returns null if the reporter call
            // returns.
            if (inputHeaders.size % 2 != 0) {
                ShizukuCrashReporter.throwIllegalArgumentMessage("Expected alternating header names and values")
                return null
            }

            // The spread makes a copy, so trimming does not alter the caller's array. Trimming
            // happens before validation: ("Accept", " text/html ") is checked and stored as
            // "text/html".
            val headers = arrayOf(*inputHeaders)
            for (i in headers.indices) {
                val header: String? = headers[i]
                if (header == null) {
                    ShizukuCrashReporter.throwIllegalArgumentMessage("Headers cannot be null")
                    return null
                }
                headers[i] = header.trim()
            }

            for (i in headers.indices step 2) {
                val name = headers[i]
                val value = headers[i + 1]
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }

            return HeaderSet(headers)
        }

        @JvmStatic
        fun updateElevation(view: View, drawable: ElevatedDrawable) {
            val overlay = drawable.state.overlay
            if (overlay != null && overlay.enabled) {
                var f = 0.0f
                var parent = view.parent
                // Sums the elevation of every View ancestor: parents at 2 and 4 give 6. The shadow
                // is refreshed only when the overlay is enabled and the sum has changed.
                while (parent is View) {
                    f += parent.elevation
                    parent = parent.getParent()
                }
                val state = drawable.state
                if (state.parentElevation != f) {
                    state.parentElevation = f
                    drawable.updateShadow()
                }
            }
        }

        @JvmStatic
        fun stringResource(id: Int, composer: GroupComposer): String {
            // Resources is read from the composition, not from a Context.
            return (composer.consume(AndroidCompositionLocals_androidKt.c) as Resources).getString(id)
        }

        // Vertical lazy list layout; the bit masks track which arguments changed since the last composition.
        @JvmStatic
        fun lazyList(
            modifier: UiModifier,
            state: ScrollListState,
            contentPadding: ContentPadding,
            flingBehavior: FlingHandler,
            userScrollEnabled: Boolean,
            overscroll: Overscroll,
            alignment: ItemAlignment,
            arrangement: ItemArrangement,
            content: Function1<Any?, Unit>,
            composer: GroupComposer,
            changed: Int,
            changed1: Int
        ) {
            composer.startRestartGroup(924924659)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(false)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(true)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(flingBehavior)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(userScrollEnabled)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changed(overscroll)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or 0x2000000
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changed(alignment)) 536870912 else 268435456)
            }
            var dirty1 = (if ((changed1 and 6) == 0) {
                changed1 or (if (composer.changed(arrangement)) 4 else 2)
            } else {
                changed1
            }) or 0x1b0
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(content)) 2048 else 1024)
            }
            // If nothing relevant changed since the last composition, the whole body is skipped
            // and the previous output is kept.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                val dirtyMasked = dirty and 0xf1ffffff.toInt()
                composer.endDefaults()
                val shifted = dirtyMasked shr 3
                val stateBits = shifted and 0xe
                val contentBits = stateBits or ((dirty1 shr 6) and 0x70)
                // The rememberedValue calls below must run in the same order on every composition,
                // because remembered slots are matched by position, not by name.
                val contentState = RuntimeHelpers.rememberUpdated(content, composer)
                val providerInvalid =
                    (((contentBits and 0xe) xor 6) > 4 && composer.changed(state)) || (contentBits and 6) == 4
                var providerRef = composer.rememberedValue()
                val empty = SlotMarkers.EMPTY
                // The item provider is rebuilt when the state object or the content lambda
                // changes. Otherwise the remembered one is reused, and it reads the latest content
                // through rememberUpdated.
                if (providerInvalid || providerRef === empty) {
                    val range = ItemRange()
                    range.start = IntState(Int.MAX_VALUE)
                    range.end = IntState(Int.MAX_VALUE)
                    val policy = EqualityPolicy.STRUCTURAL
                    val latestContent = RuntimeHelpers.derived(ValueLambda(contentState, 5), policy)
                    val itemProviderState = RuntimeHelpers.derived(HomeDeferredAction(latestContent, state, range, 8), policy)
                    providerRef = BoundPropertyRef(
                        0, 1, ValueHolder::class.java, itemProviderState, "value", "getValue()Ljava/lang/Object;"
                    )
                    composer.updateRememberedValue(providerRef)
                }
                val itemProvider = providerRef as BoundPropertyRef
                val shifted9 = dirtyMasked shr 9
                val semanticBits = stateBits or (shifted9 and 0x70)
                val semanticStateChanged =
                    (((semanticBits and 0xe) xor 6) > 4 && composer.changed(state)) || (semanticBits and 6) == 4
                val semanticInvalid = ((((semanticBits and 0x70) xor 0x30) > 32 && composer.changedBoolean(true)) ||
                    (semanticBits and 0x30) == 32) or semanticStateChanged
                var semanticRef = composer.rememberedValue()
                if (semanticInvalid || semanticRef === empty) {
                    semanticRef = ListSemanticState(state)
                    composer.updateRememberedValue(semanticRef)
                }
                val semanticState = semanticRef as SemanticState
                var scopeRef = composer.rememberedValue()
                if (scopeRef === empty) {
                    scopeRef = RuntimeHelpers.createScope(composer)
                    composer.updateRememberedValue(scopeRef)
                }
                val coroutineScope = scopeRef as TaskScope
                val graphics = composer.consume(CompositionLocals.GRAPHICS) as GraphicsHost
                // Prefetch is disabled (null) in inspection mode.
                val prefetch = if (!(composer.consume(CompositionLocals.INSPECTION_MODE) as Boolean)) {
                    DefaultPrefetch.INSTANCE
                } else {
                    null
                }
                val shifted18 = dirty1 shl 18
                val policyBits = (dirtyMasked and 0xfff0) or (shifted9 and 0x380000) or (shifted18 and 0x1c00000) or
                    (shifted18 and 0xe000000) or ((dirty1 shl 27) and 0x70000000)
                val policyStateChanged =
                    (((policyBits and 0x70) xor 0x30) > 32 && composer.changed(state)) || (policyBits and 0x30) == 32
                val argumentsChanged = ((((policyBits and 0x380) xor 0x180) > 256 && composer.changed(contentPadding)) ||
                    (policyBits and 0x180) == 256) or policyStateChanged or
                    ((((policyBits and 0x1c00) xor 0xc00) > 2048 && composer.changedBoolean(false)) ||
                        (policyBits and 0xc00) == 2048) or
                    ((((0xe000 and policyBits) xor 0x6000) > 16384 && composer.changedBoolean(true)) ||
                        (policyBits and 0x6000) == 16384) or composer.changedInt(0) or
                    ((((policyBits and 0x380000) xor 0x180000) > 1048576 && composer.changed(alignment)) ||
                        (policyBits and 0x180000) == 1048576) or
                    (((policyBits and 0x1c00000) xor 0xc00000) > 8388608 && composer.changed(null))
                val policyInvalid = (((policyBits and 0xe000000) xor 0x6000000) > 67108864 && composer.changed(null)) or
                    argumentsChanged or
                    ((((policyBits and 0x70000000) xor 0x30000000) > 536870912 && composer.changed(arrangement)) ||
                        (policyBits and 0x30000000) == 536870912) or
                    composer.changed(graphics) or composer.changed(prefetch)
                var policyRef = composer.rememberedValue()
                if (policyInvalid || policyRef === empty) {
                    policyRef = ListMeasurePolicy(
                        state, contentPadding, itemProvider, arrangement, coroutineScope, graphics, prefetch, alignment
                    )
                    composer.updateRememberedValue(policyRef)
                }
                val measurePolicy = policyRef as LayoutMeasurer
                val orientation = Axis.Vertical
                val scrollModifier: UiModifier
                if (userScrollEnabled) {
                    // Each branch opens a replace group with its own key. Toggling
                    // userScrollEnabled then swaps a whole group and does not misalign the slots
                    // remembered after it.
                    composer.startReplaceGroup(-2077085864)
                    val boundsInvalid = ((((shifted and 0xe) xor 6) > 4 && composer.changed(state)) ||
                        (shifted and 6) == 4) or composer.changedInt(0)
                    var boundsRef = composer.rememberedValue()
                    if (boundsInvalid || boundsRef === empty) {
                        boundsRef = BeyondBoundsState(state)
                        composer.updateRememberedValue(boundsRef)
                    }
                    scrollModifier = androidx.compose.foundation.lazy.layout.a_2.a(
                        boundsRef as BeyondBoundsState, state.beyondBoundsInfo, orientation
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-2076657041)
                    composer.endGroup(false)
                    scrollModifier = EmptyUiModifier.INSTANCE
                }
                LayoutHost.render(
                    itemProvider,
                    androidx.compose.foundation.a_2.g(
                        androidx.compose.foundation.lazy.layout.a_2.b(
                            modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                            itemProvider, semanticState, orientation, userScrollEnabled
                        ).then(scrollModifier).then(state.itemAnimator.modifier),
                        state, orientation, userScrollEnabled, flingBehavior, state.interactionSource, false, overscroll, null
                    ),
                    state.prefetchState, measurePolicy, composer, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            // The restart block captures every argument, so a later recomposition can rerun this
            // function with the same inputs.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = ListRestart(
                    modifier, state, contentPadding, flingBehavior, userScrollEnabled, overscroll, alignment,
                    arrangement, content, changed, changed1
                )
            }
        }

        @JvmStatic
        fun absorbVelocity(effect: EdgeEffect, velocity: Float, size: Float, densityProvider: ScreenDensity): Float {
            val physicalCoefficient = (densityProvider.density() * 386.0878f * 160.0f * 0.84f).toDouble()
            val scaledVelocity = (Math.abs(velocity) * 0.35f).toDouble()
            val deceleration = FlingConstants.scrollFriction * physicalCoefficient
            val log = Math.log(scaledVelocity / deceleration)
            val distance = (Math.exp(
                FlingConstants.decelerationRate / FlingConstants.decelerationRateMinusOne * log
            ) * deceleration).toFloat()
            val sdk = Build.VERSION.SDK_INT
            // Estimates how far a fling at this velocity would travel, then compares it with the
            // current stretch distance times size. When the fling fits, the edge effect absorbs it
            // and the velocity is returned as consumed; otherwise 0 is returned. Below API 31 the
            // stretch distance counts as 0, and onAbsorb runs only on a finished effect.
            if (distance <= (if (sdk >= 31) EdgeEffectApi31.getDistance(effect) else 0.0f) * size) {
                val rounded = velocity.roundToInt()
                if (sdk >= 31) {
                    effect.onAbsorb(rounded)
                    return velocity
                }
                if (effect.isFinished) {
                    effect.onAbsorb(rounded)
                }
                return velocity
            }
            return 0.0f
        }

        @JvmStatic
        fun toResponseData(response: HttpResponse): ResponseData {
            val code = response.code
            val sentAt = response.sentAt
            val receivedAt = response.receivedAt
            val headers = response.headers
            val grouped = LinkedHashMap<String, MutableList<String>>()
            // Header names are lowercased with Locale.ROOT so casing does not change with the
            // device locale. Repeated headers keep arrival order under one key, e.g. two
            // "Set-Cookie" lines become a single two-item list. A response without a body gets a
            // null channel.
            for ((name, value) in headers) {
                val key = name.lowercase(Locale.ROOT)
                grouped.getOrPut(key) { ArrayList() }.add(value)
            }
            val headerMap = HeaderMap(grouped.toMap())
            val body = response.body
            val source = body?.source()
            val channel = if (source != null) BodyChannel(source) else null
            return ResponseData(code, sentAt, receivedAt, headerMap, channel, response)
        }

        @JvmStatic
        suspend fun toHttpRequest(data: RequestData): HttpRequest? {
            val builder = f1_2()
            var url = data.url
            if (url.regionMatches(0, "ws:", 0, 3, ignoreCase = true)) {
                url = "http:" + url.substring(3)
            } else if (url.regionMatches(0, "wss:", 0, 4, ignoreCase = true)) {
                url = "https:" + url.substring(4)
            }
            val urlBuilder = UrlBuilder(1)
            urlBuilder.parse(null, url)
            builder.d = urlBuilder.build()
            builder.n(data.method, null)
            val namesAndValues = ArrayList<String>(20)
            // Each value of a multi-valued name becomes its own name/value pair. A name is checked
            // only when it has at least one value. The same char range as in checkHeaderName
            // applies.
            for ((key, values) in data.headers.byName) {
                for (value in values) {
                    if (key.length > 0) {
                        for (i in 0 until key.length) {
                            val c = key[i]
                            if (c < '!' || c >= '\u007f') {
                                ShizukuCrashReporter.throwInvalidArgument(
                                    HttpUtil.format("Unexpected char %#04x at %d in header name: %s", c.code, i, key)
                                )
                                return null
                            }
                        }
                        namesAndValues.add(key)
                        namesAndValues.add(value.trim())
                        continue
                    }
                    ShizukuCrashReporter.throwIllegalArgumentMessage("name is empty")
                    return null
                }
            }
            val array = namesAndValues.toTypedArray()
            val headers = q6_2()
            headers.a.addAll(array.asList())
            builder.f = headers
            return builder.g()
        }

        @JvmStatic
        fun bindArguments(statement: SqlStatement, args: Array<Any?>?) {
            if (args != null) {
                var index = 0
                while (index < args.size) {
                    val arg = args[index]
                    // SQL parameters are 1-based, so index is advanced before binding: args[0]
                    // binds at 1. Note that bindDouble takes the value first and the index second,
                    // unlike the other bind calls.
                    index++
                    when {
                        arg == null -> statement.bindNull(index)
                        arg is ByteArray -> statement.bindBlob(index, arg)
                        arg is Float -> statement.bindDouble(arg.toDouble(), index)
                        arg is Double -> statement.bindDouble(arg, index)
                        arg is Long -> statement.bindLong(index, arg)
                        arg is Int -> statement.bindLong(index, arg.toLong())
                        arg is Short -> statement.bindLong(index, arg.toLong())
                        arg is Byte -> statement.bindLong(index, arg.toLong())
                        arg is String -> statement.bindString(index, arg)
                        // Booleans are stored as 1 or 0, and Float is widened to Double. Any other
                        // type throws; a null args array binds nothing.
                        arg is Boolean -> statement.bindLong(index, if (arg) 1L else 0L)
                        else -> throw IllegalArgumentException(
                            "Cannot bind $arg at index $index Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                        )
                    }
                }
            }
        }

        @JvmStatic
        suspend fun requestScrollIntoView(node: TreeNode, boundsProvider: () -> Any?) {
            // Does nothing when the node is detached. It walks upward through the modifier chain
            // and every ancestor layout node. The first ScrollIntoViewParent found receives the
            // request, and if none is found no scroll happens.
            val self = node as ModifierNode
            val attached = self.node.isAttached
            if (attached) {
                if (!attached) {
                    Checks.fail("visitAncestors called on an unattached node")
                }
                var current = self.node.parent
                var layoutNode = NodeUtils.layoutNodeOf(node)
                var found: ModifierNode? = null
                // Walks up the node tree, including delegates, for the nearest node able to scroll into view.
                search@ while (layoutNode != null) {
                    // A whole layout node is skipped when its aggregate kinds lack the bit, so
                    // only chains that hold a matching node are scanned.
                    if (((layoutNode.nodes.head as ModifierNode).aggregateKinds and 0x80000) != 0) {
                        while (current != null) {
                            if ((current.kinds and 0x80000) != 0) {
                                var candidate: ModifierNode? = current
                                var stack: NodeStack? = null
                                while (candidate != null) {
                                    if (candidate is ScrollIntoViewParent) {
                                        found = candidate
                                        break@search
                                    }
                                    // When a delegating node has exactly one matching delegate,
                                    // the walk follows it directly. With two or more, all are
                                    // pushed onto the stack, which starts at 16 slots, and popped
                                    // one by one. Popping an empty or null stack ends the inner
                                    // loop.
                                    if ((candidate.kinds and 0x80000) != 0 && candidate is DelegatingModifierNode) {
                                        var delegate = candidate.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kinds and 0x80000) != 0) {
                                                count++
                                                if (count == 1) {
                                                    candidate = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = NodeStack(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (candidate != null) {
                                                        stack.add(candidate)
                                                        candidate = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    candidate = NodeUtils.pop(stack)
                                }
                            }
                            current = current.parent
                        }
                    }
                    // After leaving a layout node, the search resumes at the tail of the parent's
                    // chain, so nodes nearer the child are checked first.
                    layoutNode = layoutNode.parentNode()
                    current = layoutNode?.nodes?.tail
                }
                val parent = found as ScrollIntoViewParent? ?: return
                val coordinates = NodeUtils.coordinatesOf(node)
                parent.scrollIntoView(coordinates, BoundsLambda(7, boundsProvider, coordinates))
            }
        }

        @JvmStatic
        fun checkHeaderName(name: String) {
            // Only chars from '!' (0x21) to '~' (0x7e) are allowed, so spaces, control chars and
            // non-ASCII are rejected. "X Y" fails at index 1, and only the first bad char is
            // reported.
            if (name.isNotEmpty()) {
                for (i in name.indices) {
                    val char = name[i]
                    if (char < '!' || char >= '\u007f') {
                        ShizukuCrashReporter.throwInvalidArgument(
                            HttpUtil.format("Unexpected char %#04x at %d in header name: %s", char.code, i, name)
                        )
                        break
                    }
                }
                return
            }
            ShizukuCrashReporter.throwIllegalArgumentMessage("name is empty")
        }

        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            for (i in value.indices) {
                val c = value[i]
                // Values also allow space and tab. For sensitive header names the value is left
                // out of the error message.
                if (c != '\t' && (c < ' ' || c >= '\u007f')) {
                    ShizukuCrashReporter.throwInvalidArgument(
                        HttpUtil.format("Unexpected char %#04x at %d in %s value", c.code, i, name) +
                            (if (HttpUtil.isSensitiveHeader(name)) "" else ": $value")
                    )
                    return
                }
            }
        }

        @JvmStatic
        fun createContextConfig(context: Context): ContextConfig {
            val provider = DefaultProvider()
            context.applicationContext
            // The level is 0 below API 31.
            val level = if (Build.VERSION.SDK_INT >= 31) Api31Helper.INSTANCE.resolve(context) else 0
            return ContextConfig(provider, ApiLevelValue(level))
        }

        @JvmStatic
        fun fromHtml(flags: Int, source: String): Spanned? {
            // The parser is first wired as its own handler for every sink. The content sink is
            // later replaced by SpannedBuilderHandler, so only content events build the result. A
            // failure while setting the schema or parsing returns null after Errors.propagate.
            val parser = HtmlParser()
            parser.contentSink = parser
            parser.lexicalSink = parser
            parser.dtdSink = parser
            parser.errorSink = parser
            parser.resolver = parser
            parser.namespaces = true
            var start = 0
            parser.ignoreBogons = false
            parser.bogonsEmpty = false
            parser.rootBogons = true
            parser.defaultAttributes = true
            parser.translateColons = false
            parser.restartElements = true
            parser.ignorableWhitespace = false
            parser.cdataElements = true
            val features = HashMap<String, Boolean>()
            parser.features = features
            val yes = true
            val no = false
            features["http://xml.org/sax/features/namespaces"] = yes
            features["http://xml.org/sax/features/namespace-prefixes"] = no
            features["http://xml.org/sax/features/external-general-entities"] = no
            features["http://xml.org/sax/features/external-parameter-entities"] = no
            features["http://xml.org/sax/features/is-standalone"] = no
            features["http://xml.org/sax/features/lexical-handler/parameter-entities"] = no
            features["http://xml.org/sax/features/resolve-dtd-uris"] = yes
            features["http://xml.org/sax/features/string-interning"] = yes
            features["http://xml.org/sax/features/use-attributes2"] = no
            features["http://xml.org/sax/features/use-locator2"] = no
            features["http://xml.org/sax/features/use-entity-resolver2"] = no
            features["http://xml.org/sax/features/validation"] = no
            features["http://xml.org/sax/features/xmlns-uris"] = no
            features["http://xml.org/sax/features/xmlns-uris"] = no
            features["http://xml.org/sax/features/xml-1.1"] = no
            features["http://www.ccil.org/~cowan/tagsoup/features/ignore-bogons"] = no
            features["http://www.ccil.org/~cowan/tagsoup/features/bogons-empty"] = no
            features["http://www.ccil.org/~cowan/tagsoup/features/root-bogons"] = yes
            features["http://www.ccil.org/~cowan/tagsoup/features/default-attributes"] = yes
            features["http://www.ccil.org/~cowan/tagsoup/features/translate-colons"] = no
            features["http://www.ccil.org/~cowan/tagsoup/features/restart-elements"] = yes
            features["http://www.ccil.org/~cowan/tagsoup/features/ignorable-whitespace"] = no
            features["http://www.ccil.org/~cowan/tagsoup/features/cdata-elements"] = yes
            parser.schema = null
            parser.scanner = null
            parser.autoDetected = false
            parser.autoDetector = null
            parser.newElement = null
            parser.attributeName = null
            parser.pendingText = null
            parser.currentStack = null
            parser.savedStack = null
            parser.entity = null
            parser.emptyStack = true
            try {
                parser.setProperty("http://www.ccil.org/~cowan/tagsoup/properties/schema", HtmlSchema.INSTANCE)
            } catch (e: SAXNotRecognizedException) {
                Errors.propagate(e)
                return null
            } catch (e: SAXNotSupportedException) {
                Errors.propagate(e)
                return null
            }
            val handler = SpannedBuilderHandler()
            val builder = SpannableStringBuilder()
            handler.builder = builder
            handler.flags = flags
            parser.contentSink = handler
            try {
                parser.parse(InputSource(StringReader(source)))
            } catch (e: IOException) {
                Errors.propagate(e)
                return null
            } catch (e: SAXException) {
                Errors.propagate(e)
                return null
            }
            // A paragraph span that ends in a blank line ("\n\n") is shortened by one char so it
            // does not cover the separator. For example, a span over "abc\n\n" at 0..5 becomes
            // 0..4. A span left empty is removed instead of reset.
            val spans = builder.getSpans(0, builder.length, ParagraphStyle::class.java)
            for (i in spans.indices) {
                val spanStart = builder.getSpanStart(spans[i])
                var spanEnd = builder.getSpanEnd(spans[i])
                val beforeLast = spanEnd - 2
                if (beforeLast >= 0 && builder[spanEnd - 1] == '\n' && builder[beforeLast] == '\n') {
                    spanEnd--
                }
                if (spanEnd == spanStart) {
                    builder.removeSpan(spans[i])
                } else {
                    builder.setSpan(spans[i], spanStart, spanEnd, 51)
                }
            }
            // With this flag bit set, leading and trailing whitespace is cut off. subSequence
            // keeps the spans that fall inside the kept range.
            if ((flags and 0x200) > 0) {
                var end = builder.length
                while (true) {
                    val last = end - 1
                    if (last < 0 || !Character.isWhitespace(builder[last])) {
                        break
                    }
                    end = last
                }
                val trimmedEnd = builder.subSequence(0, end) as Spanned
                val length = trimmedEnd.length
                while (start < length && Character.isWhitespace(trimmedEnd[start])) {
                    start++
                }
                return trimmedEnd.subSequence(start, trimmedEnd.length) as Spanned
            }
            return builder
        }

        @JvmStatic
        fun adjustOffset(layout: LayoutResult, offset: Int): Int {
            val input = layout.input
            val paragraphs = layout.paragraphs
            if (input.text.content.length != 0) {
                val line = paragraphs.lineForOffset(offset)
                // An offset that shares its line with the char before or after it takes the
                // paragraph direction. An offset alone on its line, or any offset in empty text,
                // takes the bidi run direction. For example, in "ab" offset 1 is on the same line
                // as 0, so the paragraph direction is used.
                if ((offset != 0 && line == paragraphs.lineForOffset(offset - 1)) ||
                    (offset != input.text.content.length && line == paragraphs.lineForOffset(offset + 1))
                ) {
                    return layout.paragraphDirection(offset)
                }
            }
            return layout.bidiRunDirection(offset)
        }
