// From af/shizuku/manager/home/HomeLaunchCoroutine.kt (its when arms 1, 3 and else, with these functions): Compose library code merged by R8 (a popup's position update, an Animatable's animateTo with a motion spec, a pointer-input timeout), under invented names (popup.PopupController, motion.Animator, specs.MotionSpecs, values.PackedValue, input.EventHandler/EventTimeoutException) that map to no public member
import input.EventHandler
import input.EventTimeoutException
import motion.Animator
import popup.PopupController
import specs.MotionSpecs
import values.PackedValue
import kotlin.coroutines.resumeWithException

        1 -> updateFocus(target as PopupController, startTime)
        3 -> runMediaSession(target as Animator, startTime)
        else -> runResultHolder(target as EventHandler, startTime)

    private suspend fun updateFocus(view: PopupController, startTime: Long): Any {
        val popup = view.popup
        popup.update(startTime)
        return Unit
    }

    private suspend fun runMediaSession(session: Animator, startTime: Long): Any {
        val timer = PackedValue(startTime)
        val defaults = MotionSpecs.defaultSpec
        session.animateTo(timer, defaults)
        return Unit
    }

    // Waits out the timeout, then fails the pending continuation if there still is one.
    private suspend fun runResultHolder(holder: EventHandler, startTime: Long): Any {
        // Splitting the wait still totals startTime, e.g. 100 gives 92 + 8. Below 8 the first
        // delay is non-positive and returns at once, so the wait is at least 8 ms.
        delay(startTime - 8L)
        delay(8L)
        val continuation = holder.pendingContinuation
        if (continuation != null) {
            val failure = EventTimeoutException(startTime)
            continuation.resumeWithException(failure)
        }
        return Unit
    }
