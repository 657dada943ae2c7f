package app.service.monitor

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.withLock
import status.StatusChecker

class ServiceStateObserver(
    val resumeState: r2.r1_2,
    val lastSeen: Ref.LongRef,
    val aliveFlow: MutableStateFlow<Boolean>,
    val checker: StatusChecker,
    val timer: TimeoutTimer,
    val options: TimeoutOptions,
    val scope: CoroutineScope
) {
    /**
     * State ordinal 0 cancels [scope]. State ordinal 4 re-checks the service when the counter
     * has moved on or the service is not marked alive, and starts the timer once it comes up.
     */
    suspend fun observe(event: r2.o1_2) {
        when (event.ordinal) {
            0 -> scope.cancel()
            4 -> {
                // Re-check only when resumeState.a has moved past the last recorded value, or the
                // service is not marked alive.
                if (resumeState.a > lastSeen.element || !aliveFlow.value) {
                    val activationSignal = checker.check()
                    // Emit and start the timer only on the false-to-true change, so a repeat check
                    // while alive never restarts the timer.
                    if (!aliveFlow.value && activationSignal) {
                        aliveFlow.emit(true)
                        timer.startTimer(options.initialTimeout)
                    }
                }
                // Recorded on every ordinal-4 event, even when the check was skipped or failed.
                lastSeen.element = resumeState.a
            }
        }
    }
}

/**
 * Runs [block] on [receiver] while holding the mutex of [mutatorMutex] at [priority],
 * then clears the current mutator if it is still this one.
 */
fun <T, R> mutateWithBlock(
    priority: o1.j0_2,
    mutatorMutex: o1.m0,
    block: suspend (T) -> R,
    receiver: T
): suspend CoroutineScope.() -> R = {
    val mutator = o1.l0(priority, coroutineContext[Job])
    o1.m0.a(mutatorMutex, mutator)
    mutatorMutex.b.withLock {
        try {
            block(receiver)
        } finally {
            val current = mutatorMutex.a
            // Retries only while the slot still holds this mutator. If another mutator has
            // replaced it, the loop exits and leaves that one in place.
            while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
            }
        }
    }
}
