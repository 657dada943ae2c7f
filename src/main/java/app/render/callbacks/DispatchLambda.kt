/*
 * Runs one of many unrelated single-argument callback bodies, chosen by switchId. Each body casts
 * input and captured to the types it expects. The bodies cover alignment-line collection,
 * collecting elements, density and semantics setup, draw and layer-property callbacks,
 * input-session teardown, completion handlers that react to a Throwable, Oklab color clamping and
 * float-state updates. The locals declared before the switch serve only a few cases: alpha and
 * alphaMax serve the color clamp, i the session search, and spec the animation choice. Pairing a
 * switchId with the wrong captured type fails with a ClassCastException at that case's first cast.
 */
package app.render.callbacks

import io.sentry.f2_2

import scrolling.FloatState

// Several one-argument lambda bodies share this class; switchId picks the body that runs.
class DispatchLambda(val switchId: Int, val captured: Any?) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        var alphaMax = 1.0F
        var alpha = 0.0F
        var i = 0
        var spec: transition.Spec? = null
        when (switchId) {
            // Only a placed owner contributes. Its own lines are recorded at its own coordinator,
            // then each ancestor coordinator adds its lines until the walk reaches the calculator
            // owner's coordinator.
            0 -> { val owner = input as LinesOwner; val calculator = captured as LinesCalculator
                if (owner.isPlaced()) {
                    if (owner.lines().dirty) {
                        // Lays out the children first so that lineMap holds current values before
                        // it is read.
                        owner.layoutChildren()
                    }
                    for (entry in owner.lines().lineMap.entries) {
                        LinesCalculator.addLine(calculator, entry.key as layout.AlignmentKey, (entry.value as Number).toInt(), owner.coordinator())
                    }
                    // Walks upward one parent at a time. The loop ends only when it reaches the
                    // calculator owner's coordinator, so that coordinator has to be an ancestor of
                    // this one.
                    var coordinator = owner.coordinator().parent
                    while (coordinator != (calculator.owner as LinesOwner).coordinator()) {
                        for (key in calculator.linesFor(coordinator).keys) {
                            LinesCalculator.addLine(calculator, key, calculator.positionOf(coordinator, key), coordinator)
                        }
                        coordinator = coordinator.parent
                    }
                }
                return Unit }
            // Appends each visited element to the captured vector and answers true.
            1 -> { val element = input as modifier.ModifierElement
                (captured as vector.NodeVector).add(element)
                return true }
            2 -> { val density = input as measure.Density
                (captured as LayoutNode).applyDensity(density)
                return Unit }
            3 -> { val node = input as semantics.SemanticsNode
                return (captured as collection.IntMap).get(node.nodeId) }
            4 -> return platform.NodeDescriptions.describe(input as semantics.SemanticsNode, captured as android.content.res.Resources)
            // The copy constructor stores a fresh Configuration, so later changes to the incoming
            // object do not reach the state, and the state always receives a new instance.
            5 -> { val configuration = input as android.content.res.Configuration; val state = captured as runtime.MutableValue
                val updated = android.content.res.Configuration(configuration)
                val compositionLocal = androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.a
                state.value = updated
                return Unit }
            6 -> { val scope = input as runtime.EffectScope; val tracker = captured as platform.ViewTracker
                // The scope is not used; the handle is built from kind 1 and the tracker.
                return effects.DisposeHandle(1, tracker) }
            7 -> { val result = Unit
                // The compareAndSet lets only the first caller after the flag was last cleared
                // offer a signal, so repeated calls coalesce until scheduled is reset to false.
                if (platform.SnapshotNotifier.scheduled.compareAndSet(false, true)) {
                    (captured as channels.Signal).offer(result)
                }
                return result }
            8 -> { val scope = input as drawing.DrawScope; val host = captured as platform.LayerHost
                // Draws the host's drawBlock, when one is set, onto the scope's canvas together
                // with the context's layer.
                val targetCanvas = scope.context().canvas()
                val drawBlock = host.drawBlock
                if (drawBlock != null) {
                    drawBlock.invoke(targetCanvas, scope.context().layer as layers.GraphicsLayer)
                }
                return Unit }
            // Closes and clears the session's connection, then removes the session from the
            // tracker if it is found.
            9 -> { val session = input as textinput.InputSession
                val connection = session.connection
                if (connection != null) {
                    connection.closeConnection()
                    session.connection = null
                }
                val tracker = captured as platform.SessionTracker; val sessions = tracker.sessions; val content = sessions.content; val size = sessions.size
                // This is a linear search by equality, and i ends as -1 when nothing matches. For
                // example, with sessions [A, B] and session B, i becomes 1 and B is removed.
                while (true) {
                    if (i >= size) {
                        i = -1
                        break
                    }
                    if ((content[i] as ActiveSession) == session) {
                        break
                    }
                    i++
                }
                if (i >= 0) {
                    sessions.removeAt(i)
                }
                // onEmpty fires whenever the list is empty after this call, including when the
                // session was not found in an already empty list.
                if (sessions.size == 0) {
                    tracker.onEmpty.invoke()
                }
                return Unit }
            10 -> { val cause = input as Throwable?
                val request = captured as session.RequestState
                // The status and pending fields change together under request.lock, and this
                // happens whatever the cause is.
                synchronized(request.lock) {
                    request.status = 5
                    request.pending = null
                }
                return Unit }
            11 -> { val cause = input as Throwable?
                (captured as jobs.Completable).resume(null)
                return Unit }
            12 -> { val cause = input as Throwable?
                (captured as concurrent.PendingFuture).cancel(false)
                return Unit }
            // This is a traversal visitor. A detached node skips its subtree. An attached node
            // first handles its linked node with a fresh visitor of the same kind, then drops its
            // link.
            13 -> { var action = TraversalAction.ContinueTraversal
                val current = input as traversal.TraversalNode
                if (!current.delegate.attached) {
                    action = TraversalAction.SkipSubtreeAndContinueTraversal
                } else {
                    val linked = current.linked
                    if (linked != null) {
                        val target = captured as nodes.TraversalTarget
                        // The linked node's descendants are visited only when the linked node
                        // itself answers ContinueTraversal.
                        val visitor = DispatchLambda(13, target)
                        if (visitor.invoke(linked) == action) {
                            Traversals.visitDescendants(linked, visitor)
                        }
                    }
                    // Clearing both link fields means that a later visit of this node does not
                    // follow the same link again.
                    current.linked = null
                    current.linkSource = null
                }
                return action }
            14 -> { val scope = input as graphics.LayerScope; val element = captured as androidx.compose.ui.draw.ShadowGraphicsLayerElement
                val shadowSize = metrics.Dimensions.shadowSize
                // The elevation scales with density; for example, density 2.0 and shadowSize 4
                // give 8.
                scope.setShadowElevation(scope.densitySource.density() * shadowSize)
                scope.setShape(element.a)
                scope.setClip(element.b)
                scope.setAmbientShadowColor(element.c)
                scope.setSpotShadowColor(element.d)
                return Unit }
            // Cases 15 to 17 render the enclosing collection as "(this)" instead of calling its
            // toString, so a collection that contains itself does not recurse.
            15 -> return if (input === captured as collection.ObjectSet) "(this)" else input.toString()
            16 -> return if (input === captured as collection.ObjectMap) "(this)" else input.toString()
            17 -> return if (input === captured as collection.ObjectList) "(this)" else input.toString()
            // Only a non-null cause cancels the signal; a null cause leaves it alone.
            18 -> { if (input as Throwable? != null) {
                    (captured as android.os.CancellationSignal).cancel()
                }
                return Unit }
            // Copies every layer property from the node. cameraDistance and compositingStrategy
            // are written as fields, so their dirty bits are set by hand, and only when the value
            // differs.
            19 -> { val scope = input as graphics.LayerScope; val node = captured as graphics.LayerModifierNode
                scope.setScaleX(node.scaleX)
                scope.setScaleY(node.scaleY)
                scope.setAlpha(node.alpha)
                scope.setShadowElevation(node.shadowElevation)
                val cameraDistance = node.cameraDistance
                if (scope.cameraDistance != cameraDistance) {
                    scope.mutatedFields = scope.mutatedFields or 0x800
                    scope.cameraDistance = cameraDistance
                }
                scope.setTransformOrigin(node.transformOrigin)
                scope.setShape(node.shape)
                scope.setClip(node.clip)
                scope.setAmbientShadowColor(node.ambientShadowColor)
                scope.setSpotShadowColor(node.spotShadowColor)
                val strategy = node.compositingStrategy
                if (scope.compositingStrategy != strategy) {
                    scope.mutatedFields = scope.mutatedFields or 0x80000
                    scope.compositingStrategy = strategy
                }
                return Unit }
            20 -> { semantics.SemanticsSetters.setRole(input as semantics.SemanticsReceiver, (captured as semantics.RoleElement).role)
                return Unit }
            // Appends the provider's current value, which may be null, and answers true.
            21 -> { (input as MutableList<Any?>).add((captured as listing.FloatProvider).invoke() as Float?)
                return true }
            22 -> { val color = input as transition.LabColor; var lightness = color.lightness
                // Clamps the Lab components and alpha into their valid ranges
                if (lightness < 0.0F) {
                    lightness = 0.0F
                }
                if (lightness > 1.0F) {
                    lightness = 1.0F
                }
                var chromaA = color.chromaA
                // clampedLow starts at -0.5 and takes the raw chromaB unless that is below -0.5.
                // chromaB starts at 0.5 and takes clampedLow unless that is above 0.5. For
                // example, a raw 0.9 gives 0.5, -0.8 gives -0.5 and 0.2 stays 0.2.
                var clampedLow = -0.5F
                if (chromaA < -0.5F) {
                    chromaA = -0.5F
                }
                var chromaB = 0.5F
                if (chromaA > 0.5F) {
                    chromaA = 0.5F
                }
                val rawChromaB = color.chromaB
                if (!(rawChromaB < -0.5F)) {
                    clampedLow = rawChromaB
                }
                if (!(clampedLow > 0.5F)) {
                    chromaB = clampedLow
                }
                // alpha starts at 0 and alphaMax at 1, so a raw -0.1 becomes 0 and a raw 1.3
                // becomes 1.
                val rawAlpha = color.alpha
                if (!(rawAlpha < 0.0F)) {
                    alpha = rawAlpha
                }
                // The clamped values form an Oklab color, which is converted into the captured
                // color space and wrapped as a ColorValue.
                val packed = graphics.ColorValue.convert(graphics.Colors.create(lightness, chromaA, chromaB, if (!(alpha > 1.0F)) alpha else alphaMax, colorspace.ColorSpaces.oklab), captured as colorspace.ColorSpace)
                return graphics.ColorValue(packed) }
            23 -> { val segment = input as transition.Segment
                val preEnter = animation.EnterExitState.PreEnter
                val visible = animation.EnterExitState.Visible
                // Whichever branch runs, the returned value is AnimationDefaults.defaultSpec.
                if (!segment.isTransitioning(preEnter, visible) && !segment.isTransitioning(visible, animation.EnterExitState.PostExit)) {
                    spec = animation.AnimationDefaults.defaultSpec
                }
                return spec ?: animation.AnimationDefaults.defaultSpec }
            // compareAndSet from null keeps only the first recorded failure. The file's path is
            // removed from activeFiles on every call, whether or not a cause is given.
            24 -> { val cause = input as Throwable?
                if (cause != null) {
                    val state = (captured as store.FileStore).state
                    val failure = store.Failure(cause)
                    state.compareAndSet(null, failure)
                }
                val lock = store.FileStore.lock
                val fileStore = captured as store.FileStore
                synchronized(lock) {
                    store.FileStore.activeFiles.remove(fileStore.file().absolutePath)
                }
                return Unit }
            25 -> { val scope = input as drawing.DrawScope; val layer = captured as layers.GraphicsLayer
                val clipPath = layer.clipPath
                // Path clipping applies only when clip and usePathClip are both set and a clipPath
                // exists; otherwise the content is drawn unclipped.
                if (layer.clip && layer.usePathClip && clipPath != null) {
                    val context = scope.context()
                    val savedSize = context.size()
                    context.canvas().save()
                    try {
                        ((context.owner as f2_2).e as render.DrawContext).canvas().clipPath(clipPath)
                        layer.drawContent(scope)
                    } finally {
                        context.canvas().restore()
                        context.setSize(savedSize)
                    }
                } else {
                    layer.drawContent(scope)
                }
                return Unit }
            26 -> { val floatValue = (input as Number).toFloat()
                val floatState = (captured as androidx.lifecycle.f1_2).d as FloatState
                // Adds the delta to the current value; for example, 10 plus an input of 2.5 gives
                // 11.5.
                floatState.update(floatState.current.get() + floatValue)
                return Unit }
            27 -> { val animationState = input as transition.AnimationState
                (captured as FloatState).update((animationState.animatedValue.value as Number).toFloat())
                return Unit }
            else -> { val receiver = input as semantics.SemanticsReceiver
                val rangeInfo = semantics.RangeInfo(((captured as Function0<*>).invoke() as Number).toFloat(), bounds.FloatBounds(0.0F, 1.0F))
                val properties = semantics.SemanticsSetters.delegatedProperties
                val key = semantics.SemanticsKeys.progressRange
                val property = semantics.SemanticsSetters.delegatedProperties[1]
                receiver.set(key, rangeInfo)
                return Unit }
        }
    }
}
