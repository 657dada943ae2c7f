// From src/main/java/app/compose/CoroutineTask.kt: its compiler-made suspend state machine (create/invoke/invokeSuspend over invented coroutine-machinery names lambdas.SuspendBlock, continuations.Resumable, coroutines.Builders ...) and its kinds 0-2, 5-7, 10-20 and else: Glance receiver, mutex, Room flow, Compose anchored-drag/gesture/scroll/text-classifier internals, WorkManager ConstraintTrackingWorker, flow sharing; none compiles here (~500 errors). Kinds 3, 4, 8 and 9 stay in the class, written in suspend form; SnippetSyncSuspend uses Room's CoroutinesRoom.createFlow for kind 2.
package app.compose

import actions.Guards
import actions.ScopeAction
import af.shizuku.manager.MainActivity
import af.shizuku.manager.R
import af.shizuku.manager.adb.AdbPairingAccessibilityService
import af.shizuku.manager.adb.AdbPairingClient
import af.shizuku.manager.management.ForegroundTask
import af.shizuku.manager.settings.RootCompatibilityActivity
import af.shizuku.manager.starter.SubscriberCheck
import anchors.AnchorDefaults
import anchors.AnchorDriver
import anchors.AnchorSpec
import anchors.AnchoredState
import anchors.SettledCheck
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Rect
import android.util.Log
import android.view.ScrollCaptureSession
import android.view.View
import android.view.textclassifier.TextClassifier
import android.widget.Toast
import androidx.lifecycle.o0_2
import androidx.lifecycle.q0_2
import androidx.room.p_2
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker
import apps.AppLabels
import awaits.FutureAwait
import callbacks.ForwardingCallback
import cancellation.CancellableFuture
import capture.ScrollCapture
import concurrent.FutureBuilders
import constraints.ConstraintWaits
import continuations.EmptyContext
import continuations.Resumable
import conversions.RectConversions
import coroutines.Builders
import coroutines.Dispatch
import coroutines.JobHandle
import coroutines.Scope
import durations.DurationMath
import durations.TimeUnitKind
import errors.Unreachable
import flowbuild.LambdaFlow
import flowimpl.ClassifierCall
import flowimpl.TransformFlow
import flows.Collector
import flows.CommandMapper
import flows.FilteredFlow
import flows.FlowDefaults
import flows.FlowOps
import flows.ShareCommand
import flows.Source
import flows.StartPolicies
import flows.StartPolicy
import flows.ValueFlow
import frames.FrameStep
import frames.PressCallback
import functions.Func1
import functions.Func2
import functions.Func3
import geometry.IntBounds
import gestures.GestureHandler
import gestures.GestureState
import helpers.Durations
import helpers.Failures
import input.ActionLambda
import input.ContextKeys
import input.PointerScope
import io.sentry.c2_2
import io.sentry.d_2
import io.sentry.f_2
import io.sentry.i4_2
import io.sentry.i5_2
import java.net.ConnectException
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import adb.AdbKey
import adb.AdbKeyStoreException
import adb.WrongPairingCodeException
import kotlin.jvm.internal.q_2
import kotlin.jvm.internal.r_2
import kotlin.jvm.internal.u_2
import lambdas.SuspendBlock
import lists.AppRow
import lists.NamedCall
import lists.PendingLambda
import lists.SearchableList
import lists.SuspendStep
import loaders.AppLoadStep
import loaders.AppLoader
import locks.SuspendMutex
import markers.SuspendMarker
import pointers.PointerNode
import dhizuku.AppPreferences
import priority.MutationPriority
import progress.ForegroundUpdater
import progress.ForegroundUpdates
import results.Failure
import results.ResultChecks
import results.UnitValue
import schedulers.WorkerScheduler
import scopes.ContextScope
import scopes.MainHolder
import scrolling.PointerBridge
import scrolling.PointerLoops
import scrolling.PressHandler
import scrolling.ScrollNode
import scrolling.ScrollRequest
import scrolling.ScrollTarget
import sessions.Session
import state.StateDefaults
import states.FrameClocks
import states.MutableValue
import suspending.FutureWaits
import text.ClassifierHolder
import timber.log.Timber
import watch.Clock
import watch.StateListener
import watch.StateReceiver
import watch.SuspendAction
import watch.TimeBudget
import watch.TimeoutError
import work.ForegroundDetails
import work.TextJoin
import work.WorkLog
import work.WorkerTask

/**
 * Suspend block shared by several coroutine bodies; [kind] selects the body that runs.
 * [label] holds the resume point, the other fields hold captured values and state across suspensions.
 */
class CoroutineTask : SuspendBlock, Func2 {
    /**
     * Starts at 0. Each kind sets it just before a suspending call, so a resume continues at the
     * step after that call.
     */
    var label: Int = 0
    val kind: Int
    var third: Any? = null
    /**
     * Fixed for the instance's lifetime. Every kind reads it once, as stored, at the start of
     * invokeSuspend.
     */
    val fourth: Any?
    var first: Any? = null
    var second: Any? = null

    /**
     * Kind 5 constructor. It keeps the session factory, the shared holder of the running session,
     * and the action run with that session's value.
     */
    constructor(block: Func1, holder: AtomicReference<Any?>, action: Func2, completion: Resumable?) : super(2, completion) {
        kind = 5
        second = block
        third = holder
        fourth = action
    }

    /**
     * Copies this task's captured fields into a fresh instance for a new run. For most kinds the
     * incoming value becomes first, usually the receiver scope. Kinds 1 and 14 ignore it.
     */
    override fun create(value: Any?, completion: Resumable): Resumable {
        when (kind) {
            0 -> {
                val task = CoroutineTask(
                    second as Func2,
                    third as ContextScope,
                    fourth as BroadcastReceiver.PendingResult,
                    completion
                )
                task.first = value
                return task
            }
            1 -> return CoroutineTask(third as SuspendMutex, fourth as Func2, completion)
            2, 6, 11, 16, 17, 20 -> {
                val task = CoroutineTask(second, third, fourth, completion, kind)
                task.first = value
                return task
            }
            5 -> {
                val task = CoroutineTask(second as Func1, third as AtomicReference<Any?>, fourth as Func2, completion)
                task.first = value
                return task
            }
            13 -> {
                val task = CoroutineTask(third as MutableValue, fourth as AnchorDriver, completion)
                task.first = value
                return task
            }
            14 -> return CoroutineTask(fourth as ClassifierHolder, second as Func2, completion)
            else -> return CoroutineTask(first, second, third, fourth, completion, kind)
        }
    }

    /**
     * Kinds 11 and 13 always report suspended to the caller, even if the body returns. Kind 11
     * ends in nothingReturned and kind 13 loops until it is rejected, so neither has a value to
     * hand back.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        when (kind) {
            11, 13 -> {
                (create(receiver, completion as Resumable) as CoroutineTask).invokeSuspend(UnitValue.instance)
                return SuspendMarker.COROUTINE_SUSPENDED
            }
            else -> return (create(receiver, completion as Resumable) as CoroutineTask).invokeSuspend(UnitValue.instance)
        }
    }

    /**
     * In every kind, a failure passed in result is thrown before the result is used. A label that
     * a kind does not expect is reported through Clock.illegalState.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        var done: Any? = UnitValue.instance
        val stored = fourth
        val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val pendingResult = stored as BroadcastReceiver.PendingResult
                val scope = third as ContextScope
                val state = label
                var outerScope: Scope? = null
                if (state != 0) {
                    if (state != 1) {
                        Clock.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    Failures.throwOnFailure(result)
                    outerScope = first as Scope
                }
                // Both the scope and the pending broadcast are released on every path. The scope
                // is cancelled first, then finish() is called. An IllegalStateException from
                // finish() is logged and never replaces the outcome.
                try {
                    try {
                        try {
                            if (state != 0) {
                                Failures.throwOnFailure(result)
                            } else {
                                val block = second as Func2
                                label = 1
                                if (block.invoke(outerScope, this) === suspended) {
                                    return suspended
                                }
                            }
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown so the coroutine still ends as cancelled.
                            // Any other failure of the block is only logged and does not reach the
                            // caller.
                            throw e
                        } catch (e: Throwable) {
                            Log.e("GlanceAppWidget", "BroadcastReceiver execution failed", e)
                        }
                    } catch (e: Throwable) {
                        Builders.cancel(scope, null)
                        throw e
                    }
                    // Runs after the block has completed or its failure was logged, so the scope
                    // is cancelled exactly once.
                    Builders.cancel(scope, null)
                } catch (e: Throwable) {
                    try {
                        pendingResult.finish()
                    } catch (finishError: IllegalStateException) {
                        Log.e("GlanceAppWidget", "Error thrown when trying to finish broadcast", finishError)
                    }
                    throw e
                }
                try {
                    pendingResult.finish()
                    return done
                } catch (e: IllegalStateException) {
                    Log.e("GlanceAppWidget", "Error thrown when trying to finish broadcast", e)
                    return done
                }
            }
            1 -> {
                val state = label
                val mutex: SuspendMutex
                var block: Any?
                if (state != 0) {
                    if (state != 1) {
                        // Label 2 means the scoped block has finished. Its failure or success is
                        // resolved here, and the mutex is released either way.
                        if (state == 2) {
                            mutex = first as SuspendMutex
                            try {
                                Failures.throwOnFailure(result)
                            } catch (e: Throwable) {
                                mutex.unlock(null)
                                throw e
                            }
                            mutex.unlock(null)
                            return done
                        }
                        Clock.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    block = second
                    mutex = first as SuspendMutex
                    Failures.throwOnFailure(result)
                } else {
                    Failures.throwOnFailure(result)
                    mutex = third as SuspendMutex
                    val action = stored
                    // The mutex and block are saved before lock() can suspend, so the resume at
                    // label 1 can find both.
                    first = mutex
                    second = action
                    label = 1
                    if (mutex.lock(this) === suspended) {
                        return suspended
                    }
                    block = action
                }
                try {
                    // From here until the end, the mutex stays locked. It is unlocked exactly
                    // once, whether the block returns or throws.
                    val step = o0_2(block as Func2, null, 0)
                    first = mutex
                    // The block is no longer needed once it has been wrapped in the step, so the
                    // reference is dropped.
                    second = null
                    label = 2
                    if (Builders.scoped(step, this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    mutex.unlock(null)
                    throw e
                }
                mutex.unlock(null)
                return done
            }
            2 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        Failures.throwOnFailure(result)
                    } else {
                        Clock.illegalState("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    Failures.throwOnFailure(result)
                    val collector = first as Collector
                    val database = second as p_2
                    val tables = third as Array<String>
                    val callable = stored as Callable<*>
                    val step = q0_2(database, collector, tables, callable, null, 1)
                    label = 1
                    if (Builders.scoped(step, this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            5 -> {
                val holder = third as AtomicReference<Any?>
                val state = label
                val session: Session
                var outcome: Any? = null
                if (state == 2) {
                    session = first as Session
                    try {
                        Failures.throwOnFailure(result)
                        outcome = result
                    } catch (e: Throwable) {
                        // Clears the holder only while it still holds this session. If a newer
                        // call has already stored its own session, that one is left in place. The
                        // same rule applies on all three exit paths.
                        while (!holder.compareAndSet(session, null) && holder.get() === session) {}
                        throw e
                    }
                } else {
                    if (state == 1) {
                        session = first as Session
                        Failures.throwOnFailure(result)
                    } else if (state == 0) {
                        Failures.throwOnFailure(result)
                        val scope = first as Scope
                        val job = Builders.jobOf(scope.scopeContext())
                        val value = (second as Func1).invoke(scope)
                        session = Session(job, value)
                        // Only the newest session may run; the one it replaces is cancelled first.
                        val previous = holder.getAndSet(session) as Session?
                        if (previous != null) {
                            val previousJob = previous.job
                            first = session
                            label = 1
                            // Waits until the replaced session's job has been cancelled and joined
                            // before running the action, so the two actions never run at the same
                            // time. The new session is saved in first beforehand so the resume at
                            // label 1 can find it.
                            if (Builders.cancelAndJoin(previousJob, this) === suspended) {
                                return suspended
                            }
                        }
                    } else {
                        Clock.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        val action = stored as Func2
                        val value = session.value
                        first = session
                        label = 2
                        outcome = action.invoke(value, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // The holder is also cleared when the action throws, so a failed session
                        // is not left behind as the running one.
                        while (!holder.compareAndSet(session, null) && holder.get() === session) {}
                        throw e
                    }
                }
                // The holder is cleared on normal completion as well. The action's result is then
                // returned unchanged.
                while (!holder.compareAndSet(session, null) && holder.get() === session) {}
                return outcome
            }
            6 -> {
                val context = second as Context
                val state = label
                val receiver: StateReceiver
                var outcome: Any? = null
                if (state != 0) {
                    if (state != 1) {
                        Clock.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    receiver = first as StateReceiver
                    try {
                        Failures.throwOnFailure(result)
                        outcome = result
                    } catch (e: Throwable) {
                        // The receiver is unregistered on every path, including a failure of the
                        // action.
                        context.unregisterReceiver(receiver)
                        throw e
                    }
                } else {
                    Failures.throwOnFailure(result)
                    val scope = first as Scope
                    val monitor = StateReceiver.monitor
                    val listener = stored as StateListener
                    // The receiver is registered before checkNow(), so a change that happens right
                    // after the immediate check is still delivered.
                    val callback = ForwardingCallback(5, scope, listener)
                    receiver = StateReceiver(callback)
                    context.registerReceiver(receiver, StateReceiver.filter)
                    try {
                        receiver.checkNow(context)
                        val action = third as SuspendAction
                        first = receiver
                        label = 1
                        outcome = action.invoke(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // This covers a failure thrown by checkNow() or by the action before its
                        // first suspension.
                        context.unregisterReceiver(receiver)
                        throw e
                    }
                }
                context.unregisterReceiver(receiver)
                return outcome
            }
            7 -> {
                val budget = first as TimeBudget
                val state = label
                if (state == 0 || state == 1) {
                    Failures.throwOnFailure(result)
                    var outcome: Any?
                    do {
                        // The deadline is compared against wall-clock time. Once it has passed,
                        // the scope is cancelled with a TimeoutError and this loop ends.
                        val deadline = (budget.deadlineMillis.get() as Number).toLong()
                        if (deadline <= System.currentTimeMillis()) {
                            val scope = third as Scope
                            // The block's hash code goes into the TimeoutError so the timed-out
                            // block can be told apart.
                            val code = (stored as Func2).hashCode()
                            Builders.cancel(scope, TimeoutError("Timed out of executing block.", code))
                            return done
                        }
                        val interval = budget.pollInterval()
                        label = 1
                        val zeroDuration = DurationMath.zero
                        var millis = 0L
                        // A non-positive interval leaves millis at 0, so the loop polls again
                        // without waiting.
                        val positive: Int = if (interval > 0L) 1 else 0
                        if (positive == 1) {
                            // Adds just under one millisecond before converting. This stops a
                            // positive interval below 1 ms from becoming a zero delay. For
                            // example, 300 µs becomes 1.299999 ms before conversion.
                            millis = DurationMath.toMillis(
                                DurationMath.plus(interval, Durations.toDuration(999999L, TimeUnitKind.NANOSECONDS))
                            )
                        } else if (positive != 0) {
                            Unreachable.noBranchMatched()
                            return null
                        }
                        outcome = Builders.delay(millis, this)
                        if (outcome !== suspended) {
                            outcome = done
                        }
                    } while (outcome !== suspended)
                    return suspended
                }
                Clock.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            10 -> {
                val state = label
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        Clock.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Failures.throwOnFailure(result)
                    outcome = result
                } else {
                    Failures.throwOnFailure(result)
                    val capture = first as ScrollCapture
                    val session = second as ScrollCaptureSession
                    val rect = third as Rect
                    val left = rect.left
                    val top = rect.top
                    val right = rect.right
                    val bottom = rect.bottom
                    // The Rect is copied into IntBounds for the capture. The captured bounds are
                    // converted back into a Rect before being handed to the consumer.
                    val bounds = IntBounds(left, top, right, bottom)
                    label = 1
                    outcome = ScrollCapture.capture(capture, session, bounds, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val captured = outcome as IntBounds
                (stored as Consumer<Any?>).accept(RectConversions.toRect(captured))
                return done
            }
            11 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Clock.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Failures.throwOnFailure(result)
                } else {
                    Failures.throwOnFailure(result)
                    val pointerScope = first as PointerScope
                    val onEvent = second as Func1
                    val gestureState = third as GestureState
                    val handler = stored as GestureHandler
                    val step = q0_2(pointerScope, onEvent, gestureState, handler, null, 6)
                    label = 1
                    if (Builders.scoped(step, this) === suspended) {
                        return suspended
                    }
                }
                // Reaching this point after scoped() means the block returned. That is reported as
                // unreachable.
                Unreachable.nothingReturned()
                return null
            }
            12 -> {
                val anchored = second as AnchoredState
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Clock.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Failures.throwOnFailure(result)
                } else {
                    Failures.throwOnFailure(result)
                    // If the target already equals the current value, nothing animates and the
                    // callback is not called.
                    if (first == anchored.currentValue.getValue()) {
                        return done
                    }
                    val target = second as AnchoredState
                    val targetValue = first
                    val specState = third as MutableValue
                    val flag = AnchorDefaults.flag
                    val spec = specState.getValue() as AnchorSpec
                    label = 1
                    if (AnchoredState.animateTo(target, targetValue, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                // The callback is read after the animation finishes, so the current one is used.
                // It receives the settled value, which is not necessarily the requested target.
                val callbackState = stored as MutableValue
                val flag = AnchorDefaults.flag
                val callback = callbackState.getValue() as Func1?
                if (callback != null) {
                    callback.invoke(anchored.settledValue())
                }
                return done
            }
            13 -> {
                val state = label
                val scope: Scope
                val ratio: r_2
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            Clock.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ratio = second as r_2
                        scope = first as Scope
                        Failures.throwOnFailure(result)
                    } else {
                        ratio = second as r_2
                        scope = first as Scope
                        Failures.throwOnFailure(result)
                        // Label 1 resumes after a frame, so the zero-ratio check from the loop
                        // body is repeated here before the next frame.
                        if (ratio.d == 0.0f) {
                            val action = ScopeAction(25, scope)
                            val lambda = ActionLambda(action, null)
                            val settledFlow = LambdaFlow(lambda)
                            val check = SettledCheck(2, null)
                            first = scope
                            second = ratio
                            label = 2
                            if (FlowOps.firstMatching(settledFlow, check, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                } else {
                    Failures.throwOnFailure(result)
                    scope = first as Scope
                    // The ratio starts at 1.0. A frame step that brings it to 0 makes the loop
                    // wait for the settled flow before asking for another frame.
                    ratio = r_2()
                    ratio.d = 1.0f
                }
                // This loop ends only when the context carries ContextKeys.key, which is rejected.
                // Otherwise it keeps awaiting frames.
                while (true) {
                    val animation = third as MutableValue
                    val driver = stored as AnchorDriver
                    val step = FrameStep(animation, driver, ratio, scope, 3)
                    // The scope and ratio are saved before each suspension so either resume label
                    // can restore them.
                    first = scope
                    second = ratio
                    label = 1
                    if (getContext().get(ContextKeys.key) != null) {
                        Guards.reject()
                        break
                    }
                    if (FrameClocks.of(getContext()).awaitFrame(step, this) === suspended) {
                        return suspended
                    }
                    if (ratio.d == 0.0f) {
                        val action = ScopeAction(25, scope)
                        val lambda = ActionLambda(action, null)
                        val settledFlow = LambdaFlow(lambda)
                        val check = SettledCheck(2, null)
                        first = scope
                        second = ratio
                        label = 2
                        if (FlowOps.firstMatching(settledFlow, check, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return null
            }
            14 -> {
                val state = label
                // Label 3 means the classifier call has finished, and its result is returned as
                // is.
                if (state == 3) {
                    Failures.throwOnFailure(result)
                    return result
                }
                if (state != 0 && state != 1 && state != 2) {
                    Clock.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val mutex: SuspendMutex
                var classifier: TextClassifier?
                if (state == 2) {
                    mutex = first as SuspendMutex
                    try {
                        Failures.throwOnFailure(result)
                        classifier = result as TextClassifier?
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                } else {
                    val holder: ClassifierHolder
                    if (state == 1) {
                        holder = third as ClassifierHolder
                        mutex = first as SuspendMutex
                        Failures.throwOnFailure(result)
                    } else {
                        Failures.throwOnFailure(result)
                        holder = stored as ClassifierHolder
                        mutex = holder.mutex
                        first = mutex
                        third = holder
                        label = 1
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                    }
                    try {
                        classifier = holder.classifier
                        // A missing or destroyed classifier is loaded again, waiting at most 300 ms.
                        if (classifier == null || classifier.isDestroyed) {
                            val loader = PendingLambda(holder, null, 5)
                            first = mutex
                            third = null
                            label = 2
                            val loaded = Builders.runWithTimeout(300L, loader, this)
                            if (loaded === suspended) {
                                return suspended
                            }
                            classifier = loaded as TextClassifier?
                        }
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                }
                // The mutex is released before the block runs, so a slow 200 ms call does not hold
                // up other callers waiting for the classifier.
                mutex.unlock(null)
                val block = second
                val call = ClassifierCall(classifier, block as Func2, null)
                // The mutex and holder are dropped before the final wait. From label 3 on, only
                // the block's result is returned.
                first = null
                third = null
                label = 3
                val outcome = Builders.runWithTimeout(200L, call, this)
                if (outcome !== suspended) {
                    return outcome
                }
                return suspended
            }
            15 -> {
                val spec = second as WorkSpec
                val worker = first as WorkerTask
                val state = label
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            Failures.throwOnFailure(result)
                            return result
                        }
                        Clock.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Failures.throwOnFailure(result)
                    outcome = result
                } else {
                    Failures.throwOnFailure(result)
                    // The worker must supply foreground info once it is marked important. A null
                    // value is reported as an illegal state that names the spec.
                    val future = worker.foregroundInfoFuture()
                    label = 1
                    outcome = FutureAwait.await(future, worker, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val info = outcome as ForegroundDetails?
                if (info == null) {
                    Clock.illegalState(
                        TextJoin.join(
                            StringBuilder("Worker was marked important ("),
                            spec.c,
                            ") but did not provide ForegroundInfo"
                        )
                    )
                    return null
                }
                val updatesTag = ForegroundUpdates.tag
                WorkLog.get()
                val updater = third as ForegroundUpdater
                val context = stored as Context
                val id = worker.params.id
                val executor = updater.taskExecutor.serialExecutor
                val update = ForegroundTask(updater, id, info, context, 4)
                // The foreground update runs on the updater's serial executor. Waiting on its
                // future keeps this coroutine going until the update has been applied.
                val future = FutureBuilders.fromCall(NamedCall(executor, "setForegroundAsync", update, 4))
                label = 2
                val finished = FutureWaits.await(future, this)
                if (finished !== suspended) {
                    return finished
                }
                return suspended
            }
            16 -> {
                val node = second as ScrollNode
                val listener = node.listener
                val state = label
                var job: JobHandle? = null
                if (state == 0) {
                    Failures.throwOnFailure(result)
                    job = Builders.jobOf((first as Scope).scopeContext())
                } else if (state != 1) {
                    Clock.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // isScrolling stays true only while the mutation runs. It is cleared, and the
                // listener finished, on both the success and the failure path.
                try {
                    if (state == 0) {
                        node.isScrolling = true
                        val mutator = node.mutator
                        val priority = MutationPriority.Default
                        val target = third as ScrollTarget
                        val request = stored as ScrollRequest
                        val step = q0_2(target, node, request, job, null, 8)
                        label = 1
                        if (mutator.mutate(priority, step, this) === suspended) {
                            return suspended
                        }
                    } else {
                        Failures.throwOnFailure(result)
                    }
                    // settle() is called only after the mutation completes normally. A failure
                    // skips it and goes straight to finish().
                    listener.settle()
                } catch (e: Throwable) {
                    // Only a cancellation is handed to the listener; other failures finish it with null.
                    node.isScrolling = false
                    listener.finish(e as? CancellationException)
                    node.pending = false
                    throw e
                }
                node.isScrolling = false
                // After a normal completion, the listener is finished with null.
                listener.finish(null)
                node.pending = false
                return done
            }
            17 -> {
                val pointerNode = second as PointerNode
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        Failures.throwOnFailure(result)
                    } else {
                        Clock.illegalState("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    Failures.throwOnFailure(result)
                    val scope = first as Scope
                    val bridge = PointerBridge(pointerNode)
                    val onPress = third as Func3
                    val callback = stored as PressCallback
                    val handler = PressHandler(scope, onPress, callback, bridge, null)
                    label = 1
                    if (PointerLoops.awaitEach(pointerNode, handler, this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
            18 -> {
                val state = label
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        Clock.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Failures.throwOnFailure(result)
                    outcome = result
                } else {
                    Failures.throwOnFailure(result)
                    val tracker = first as c2_2
                    val spec = second as WorkSpec
                    label = 1
                    // Suspends until the tracker yields a reason for the spec. That reason is then
                    // published and the future is cancelled.
                    outcome = ConstraintWaits.awaitReason(tracker, spec, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The reason is stored before the future is cancelled, so anything reacting to the
                // cancellation can already read it.
                val reason = (outcome as Number).toInt()
                (third as AtomicInteger).set(reason)
                (stored as CancellableFuture).cancel(true)
                return done
            }
            19 -> {
                val state = label
                var outcome: Any? = null
                if (state != 0) {
                    if (state == 1) {
                        Failures.throwOnFailure(result)
                        outcome = result
                    } else {
                        Clock.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    Failures.throwOnFailure(result)
                    val worker = first as ConstraintTrackingWorker
                    val task = second as WorkerTask
                    val tracker = third as c2_2
                    val spec = stored as WorkSpec
                    label = 1
                    // Whatever the worker call returns is passed straight through, including the
                    // suspended marker.
                    outcome = ConstraintTrackingWorker.e(worker, task, tracker, spec, this)
                }
                return outcome
            }
            20 -> {
                val flowState = third as ValueFlow
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        Failures.throwOnFailure(result)
                        return done
                    }
                    Clock.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    Failures.throwOnFailure(result)
                    val ordinal = (first as ShareCommand).ordinal
                    // Ordinal 0 collects upstream into the state. Ordinal 1 does nothing. Ordinal
                    // 2 resets the state to the initial value.
                    if (ordinal == 0) {
                        val upstream = second as Source
                        label = 1
                        if (upstream.collect(flowState, this) === suspended) {
                            done = suspended
                        }
                        return done
                    }
                    if (ordinal == 1) {
                        return done
                    }
                    if (ordinal == 2) {
                        val initial = stored
                        if (initial === FlowOps.noValue) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        flowState.update(initial)
                        return done
                    }
                    Unreachable.noBranchMatched()
                }
                return null
            }
            else -> {
                val upstream = second as Source
                val flowState = third as ValueFlow
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        Failures.throwOnFailure(result)
                        return done
                    }
                    if (state != 2) {
                        // Labels 3 and 4 are final waits. Once they resume, the flow work is
                        // complete.
                        if (state != 3 && state != 4) {
                            Clock.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        Failures.throwOnFailure(result)
                        return done
                    }
                    Failures.throwOnFailure(result)
                } else {
                    Failures.throwOnFailure(result)
                    val started = first as StartPolicy
                    // An eager policy collects upstream straight away.
                    if (started === StartPolicies.eager) {
                        label = 1
                        if (upstream.collect(flowState, this) === suspended) {
                            done = suspended
                            return done
                        }
                        return done
                    }
                    // Any other policy turns subscriber counts into commands. Repeats are removed,
                    // and each remaining command is handled by a kind 20 task holding the same
                    // upstream, state and initial value.
                    if (started !== StartPolicies.onFirstSubscriber) {
                        val subscribers = flowState.subscribers()
                        val commands = CommandMapper(started, null)
                        val channelMode = FlowDefaults.channelMode
                        val emptyContext = EmptyContext.instance
                        val mapped = TransformFlow(commands, subscribers, emptyContext, -2, 1)
                        val skipFirst = SuspendStep(2, null, 2)
                        val source = FlowOps.distinct(FlowOps.distinct(FilteredFlow(mapped, skipFirst, 0)))
                        val initial = stored as Float?
                        val commandHandler = CoroutineTask(upstream, flowState, initial, null, 20)
                        label = 4
                        if (FlowOps.collectWith(source, commandHandler, this) === suspended) {
                            done = suspended
                            return done
                        }
                        return done
                    }
                    // Waits for the first subscriber before collecting the upstream flow.
                    val subscribers = flowState.subscribers()
                    val check = SubscriberCheck(2, null, 3)
                    label = 2
                    if (FlowOps.firstMatching(subscribers, check, this) === suspended) {
                        done = suspended
                        return done
                    }
                }
                label = 3
                if (upstream.collect(flowState, this) !== suspended) {
                    return done
                }
                done = suspended
                return done
            }
        }
    }

    /**
     * General constructor used when create() copies all four captured fields.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Resumable?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(second: Any?, third: Any?, fourth: Any?, completion: Resumable?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Kind 1 constructor. The block runs only while the mutex is held.
     */
    constructor(mutex: SuspendMutex, block: Func2, completion: Resumable?) : super(2, completion) {
        kind = 1
        third = mutex
        fourth = block
    }

    /**
     * Kind 0 constructor. The pending broadcast is always finished when the block ends.
     */
    constructor(block: Func2, scope: ContextScope, pendingResult: BroadcastReceiver.PendingResult, completion: Resumable?) : super(2, completion) {
        kind = 0
        second = block
        third = scope
        fourth = pendingResult
    }

    /**
     * Kind 14 constructor. The holder supplies the mutex and the cached classifier, and the block
     * runs with the classifier.
     */
    constructor(holder: ClassifierHolder, block: Func2, completion: Resumable?) : super(2, completion) {
        kind = 14
        fourth = holder
        second = block
    }

    /**
     * Kind 13 constructor. The animation state and driver are read on every frame.
     */
    constructor(animation: MutableValue, driver: AnchorDriver, completion: Resumable?) : super(2, completion) {
        kind = 13
        third = animation
        fourth = driver
    }
}
