/*
 * Runs a suspendable fling on the holder's view model in one direction or the other, written as a
 * label-driven state machine. The first run calls postFling and may suspend, and resumption at
 * label 1 or 2 only rethrows any failure.
 */
package app.focus

import app.service.monitor.ShizukuCrashReporter
import app.suspension.SuspendMarker
import app.tasks.TaskScope
import app.util.ByteUtils
import coroutine.ArityLambdaSimple
import kotlin.coroutines.Continuation

class DelayedResumeCoroutine(
    @JvmField val reverse: Boolean,
    @JvmField val holder: AndroidViewHolder,
    @JvmField val duration: Long,
    completion: Continuation<Any?>?,
) : ArityLambdaSimple(2, completion), Function2<TaskScope, Continuation<Any?>, Any?> {

    /**
     * 0 means not yet started. 1 and 2 mean suspended in the forward or reverse fling.
     */
    @JvmField var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ByteUtils.throwOnFailure(result)

                val monitor = holder.viewModel
                val coroutineSuspended = SuspendMarker.COROUTINE_SUSPENDED

                // Reverse passes duration as the first argument, so a duration of 300 gives
                // postFling(300, 0) and forward gives postFling(0, 300).
                if (reverse) {
                    // The label is set before the call, so a suspended call resumes in the right
                    // branch.
                    label = 2
                    if (monitor.postFling(duration, 0L, this) === coroutineSuspended) return coroutineSuspended
                } else {
                    label = 1
                    if (monitor.postFling(0L, duration, this) === coroutineSuspended) return coroutineSuspended
                }
            }
            1 -> ByteUtils.throwOnFailure(result)
            2 -> ByteUtils.throwOnFailure(result)
            else -> {
                // Any label other than 0, 1 or 2 is reported as an illegal state.
                ShizukuCrashReporter.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> =
        DelayedResumeCoroutine(reverse, holder, duration, completion as Continuation<Any?>?)

    /**
     * Each invoke works on a fresh copy, so the label always starts at 0.
     */
    override fun invoke(p1: TaskScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as DelayedResumeCoroutine).invokeSuspend(Unit)
}
