/*
 * Dispatches on kind to one of several callbacks: drawing a hosted view, extending and restarting
 * a monitor timeout, finding a drop target, stepping a focus search, applying graphics-layer
 * values, registering a back callback, or advancing a scroll animation frame. The three
 * constructor fields carry each callback's captured values, and their meaning changes with kind.
 * Callers have to pair a kind with fields of the matching types, because each branch casts them
 * without checking. Most branches return Unit, while the drop-target, focus and back-callback
 * branches return values their callers read.
 */
package app.focus

import android.view.View
import app.animation.AnimationSession
import app.animation2.TypedHolder
import app.backhandler.BackCallback
import app.backpress.BackDispatcher
import app.dragdrop.DropTargetNode
import app.drawscope.DrawReceiver
import app.effects.DisposeAction
import app.focustarget.FocusSearchRoot
import app.focustarget.ScreenController
import app.graphics.CanvasWrapper
import app.graphics.OriginValue
import app.graphics.SnapshotIdentity
import app.graphics.SnapshotRecord
import app.platform.ComposeHostView
import app.render.callbacks.GroupSnapshot
import app.render.callbacks.HostNode
import app.render.callbacks.NodeUtils
import app.render.callbacks.TraversalNode
import app.runtime.EffectScope
import app.runtime.ValueState
import app.scrolling.ScrollBehavior
import app.service.monitor.FrameRateController
import app.service.monitor.MonitorLoop
import app.service.monitor.MonitorState
import app.service.monitor.ShizukuCrashReporter
import app.service.monitor.TimeAdder
import app.service.monitor.TimeoutOptions
import app.tasks.CoroutineLauncher
import app.time.DurationMath
import app.ui.bridge.CrashReportUtils
import app.ui.compat.UiUtils
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * The fields are cast afresh on every call, so a mismatch between a kind and its captured types
 * shows up as a ClassCastException at invoke time.
 */
class ComposeFocusLambda(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val context: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The second holder becomes argument and the node becomes context, so the order here differs
     * from the parameter order.
     */
    constructor(view: AndroidViewHolder, node: HostNode, owner: AndroidViewHolder) :
        this(view, owner, node, 0)

    /**
     * Builds the focus-search step (kind 3): the screen controller is the target to stop at and
     * the renderer handles every other node.
     */
    constructor(view: ScreenController, root: FocusSearchRoot, renderer: Function1<*, *>) :
        this(view, root, renderer, 3)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val canvas = p1 as DrawReceiver
                val view = target as AndroidViewHolder
                val node = context as HostNode
                val viewholder = argument as AndroidViewHolder
                val controller: SnapshotIdentity = canvas.drawContext().canvas()
                // A GONE content view is skipped entirely, so isDrawing is never set for it.
                if (view.content.visibility == View.GONE) return Unit
                // isDrawing is set only around the draw call and cleared afterwards.
                view.isDrawing = true
                val ownerator = node.owner
                // Drawing happens only when the node's owner is a ComposeHostView, because the
                // native canvas is taken from the CanvasWrapper for that case.
                if (ownerator is ComposeHostView) {
                    val nativeCanvas = (controller as CanvasWrapper).nativeCanvas
                    ownerator.viewsHandler()
                    viewholder.draw(nativeCanvas)
                }
                view.isDrawing = false
            }

            1 -> {
                val state = target as MonitorState
                val current = state.current()
                val options = argument as TimeoutOptions
                // The timeout is extended only while the current value is below additionalTime; at
                // or above it the state stays as it is.
                if (DurationMath.compare(current, options.additionalTime) < 0) {
                    val extraTime = options.additionalTime
                    val stateRef = state.state
                    val adder = TimeAdder(extraTime)
                    // Retry until the extended value is stored atomically.
                    var observed: Any?
                    do {
                        observed = stateRef.get()
                    } while (
                        !stateRef.compareAndSet(
                            observed,
                            adder.invoke(observed),
                        )
                    )
                }
                // The MonitorLoop is relaunched on every call, whether or not the time was
                // extended.
                CoroutineLauncher.launch(
                    state,
                    null,
                    0,
                    MonitorLoop(context as FrameRateController, null, 1),
                    3,
                )
            }

            2 -> {
                val traversable = p1 as TraversalNode
                val node = traversable as DropTargetNode
                // A node matches only if the drag manager lists it as interested and the packed
                // drag position falls inside it.
                if ((NodeUtils.ownerOf(argument as DropTargetNode) as ComposeHostView).dragManager.interestedNodes.contains(node) &&
                    CrashReportUtils.containsPoint(node, UiUtils.packDragPosition(context as TypedHolder))
                ) {
                    (target as Ref.ObjectRef<Any?>).element = traversable
                    // The first match is stored in the ObjectRef, and the walk stops there so that
                    // later nodes cannot overwrite it.
                    return GroupSnapshot.CancelTraversal
                }
                // Returning ContinueTraversal lets the walk visit further nodes.
                return GroupSnapshot.ContinueTraversal
            }

            3 -> {
                val current = p1 as ScreenController
                // Reaching the target ends the search with false rather than passing the node on.
                if (current == target) return false
                // Landing on the root node counts as an illegal state rather than a result.
                if (current == (argument as FocusSearchRoot).rootNode) {
                    ShizukuCrashReporter.throwIllegalState("Focus search landed at the root.")
                    return null
                }
                // Every other node is handed to the captured function, and its result is returned.
                return (context as Function1<Any?, Any?>).invoke(current)
            }

            4 -> {
                val record = p1 as SnapshotRecord
                val floating = argument as ValueState<*>?
                val scale = target as ValueState<*>?
                record.setAlpha(scale?.let { (it.value as Number).toFloat() } ?: 1.0f)
                // Alpha is read from target and both scales from argument. Each of them falls back
                // to 1.0 when its state is null.
                record.setScaleX(floating?.let { (it.value as Number).toFloat() } ?: 1.0f)
                record.setScaleY(floating?.let { (it.value as Number).toFloat() } ?: 1.0f)
                val originState = context as ValueState<*>?
                val origin = if (originState != null) {
                    // With no origin state the transform origin is the centre.
                    originState.value as OriginValue
                } else {
                    OriginValue.center
                }
                record.setTransformOrigin(origin)
            }

            5 -> {
                val receiver = p1 as EffectScope
                val rendererHolder = target as BackDispatcher
                val compositionLocals = argument as androidx.lifecycle.x_2
                val composer = context as BackCallback
                // The callback is registered under the object passed as argument.
                rendererHolder.addCallback(compositionLocals, composer)
                // The returned DisposeAction wraps the same callback so the effect scope can act
                // on it later.
                return DisposeAction(6, composer)
            }

            else -> {
                val session = p1 as AnimationSession
                val currentTime = (session.valueState.value as Number).toFloat()
                val lastTime = target as Ref.FloatRef
                // The delta is the change in animated value since the previous frame. For example,
                // a last value of 20 and a current value of 30 give a delta of 10.
                val delta = currentTime - lastTime.element
                val scrollBehavior = argument as ScrollBehavior
                val currentLimit = scrollBehavior.offsetState.floatValue()
                // The offset asks for the whole delta, and updateOffset may apply less than that.
                scrollBehavior.updateOffset(currentLimit + delta)
                // limitDelta is how far the offset actually moved. If the request was 10 but the
                // offset moved only 4, limitDelta is 4.
                val limitDelta = Math.abs(currentLimit - scrollBehavior.offsetState.floatValue())
                // The last value is saved so that the next frame measures its delta from this
                // frame.
                lastTime.element = (session.valueState.value as Number).toFloat()
                (context as Ref.FloatRef).element = (session.converter.fromVector.invoke(session.velocityVector) as Number).toFloat()
                // With the earlier numbers, |10 − 4| = 6 exceeds 0.5, so the animation is
                // cancelled once the offset can no longer keep up with the motion.
                if (Math.abs(delta - limitDelta) > 0.5f) session.cancel()
                return Unit
            }
        }
        return Unit
    }
}
