/*
 * A suspending function object that runs one of seven routines chosen by caseId, reading its
 * inputs from five untyped slots filled by the constructors. Case 0 registers a table observer
 * with Room's invalidation tracker, then reruns a Callable for every signal on an observer channel
 * and forwards each result, unregistering when the loop ends. Case 1 writes a network response to
 * the cache and builds a FetchResult from the cache snapshot or the response body. Case 2 keeps an
 * animation scale current while recomposition runs. Case 3 launches a block for each channel
 * value. Cases 4 and 5 claim a mutator slot and run a block under a mutex. Any other case awaits a
 * worker's future and turns cancellation into a stop error when a stop reason was recorded.
 */
package androidx.room

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.q0_2
import androidx.work.impl.model.WorkSpec
import blocks.LaunchedBlock
import bodies.BodyReader
import cache.CacheSnapshot
import collectors.CollectorBlock
import errors.Failures
import fetch.FetchResult
import futures.FutureAwait
import guards.GuardedMutation
import guards.MutationGuard
import guards.MutationPriority
import io.sentry.c2_2
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import linkedmap.MapEntry
import mutators.ActiveMutator
import mutators.InterruptedMutationException
import mutators.SingleMutatorLock
import network.HttpFetcher
import network.NetworkResponse
import observers.TableObserver
import priorities.PriorityOrder
import recompose.FrameClocks
import recompose.RecomposeBlock
import recompose.RecompositionHost
import runner.RunnerLog
import runner.StoppedWorkException
import scaling.LifecycleWatcher
import scaling.ScaleSettingHolder
import scaling.ScaleSettings
import sources.BufferSource
import sqlite.OpenHelper
import workers.BackgroundWorker

/**
 * The meaning of each slot depends on caseId, so each secondary constructor fixes the case and
 * puts its arguments in the slots that routine casts them from.
 */
class c private constructor(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?
) : suspend (Any?) -> Any? {

    /**
     * The result channel goes into fourthArg and the callable into fifthArg, which is the reverse
     * of their parameter order.
     */
    constructor(
        database: RoomDatabase,
        observer: TableObserver,
        observerChannel: Channel<*>,
        callable: Callable<*>,
        resultChannel: Channel<*>
    ) : this(0, database, observer, observerChannel, resultChannel, callable)

    /**
     * The id is passed through as given. Ids 1 and 3 have their own routines, and any other
     * unlisted id falls through to runWork.
     */
    constructor(secondArg: Any?, thirdArg: Any?, fourthArg: Any?, fifthArg: Any?, caseId: Int) :
        this(caseId, null, secondArg, thirdArg, fourthArg, fifthArg)

    constructor(
        holderRef: Ref.ObjectRef<*>,
        host: RecompositionHost,
        owner: LifecycleOwner,
        observer: LifecycleWatcher,
        view: View
    ) : this(2, holderRef, host, owner, observer, view)

    constructor(lock: SingleMutatorLock, block: suspend () -> Any?) : this(4, null, null, null, lock, block)

    constructor(guard: MutationGuard, block: suspend () -> Any?) : this(5, null, null, null, guard, block)

    constructor(worker: BackgroundWorker, sentry: c2_2, spec: WorkSpec) : this(6, null, null, worker, sentry, spec)

    /**
     * The receiver is cast to the type that case expects, so passing the wrong receiver type fails
     * with a ClassCastException.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (caseId) {
        0 -> runPairing()
        1 -> collectStatus(receiver as NetworkResponse)
        2 -> classifyText(receiver as CoroutineScope)
        3 -> retryUntilDone(receiver as CoroutineScope)
        4 -> mutateExclusively(receiver as CoroutineScope)
        5 -> mutateGuarded(receiver as CoroutineScope)
        else -> runWork(receiver as CoroutineScope)
    }

    private suspend fun runPairing(): Any? {
        val database = firstArg as RoomDatabase
        val tableObserver = secondArg as TableObserver
        val tracker = database.invalidationTracker
        val tables = tableObserver.tables as Array<String>
        val lowered = LinkedHashSet<String>()
        // A name that has an entry in tracker.c under its lowercase key is replaced by that
        // entry's names. For example, tables [A, B] with "a" mapped to [x, y] resolve to [x, y,
        // B]. The LinkedHashSet keeps first-seen order and drops duplicates.
        for (name in tables) {
            if (tracker.c.containsKey(name.lowercase(Locale.US))) {
                lowered.addAll(tracker.c[name.lowercase(Locale.US)] as Collection<String>)
            } else {
                lowered.add(name)
            }
        }
        val resolvedTables = lowered.toTypedArray()
        val list = ArrayList<Int>(resolvedTables.size)
        for (name in resolvedTables) {
            // Each resolved name is looked up case-insensitively in tracker.d. An unknown name
            // goes to Failures.fail, and null is returned if that call comes back.
            list.add(tracker.d[name.lowercase(Locale.US)] as Int? ?: run {
                Failures.fail("There is no table with name $name"); return null
            })
        }
        val ids = list.toIntArray()
        val observer = j_2(tableObserver, ids, resolvedTables)
        // Adds the wrapper to the observer map unless the observer is already registered
        val existing = synchronized(tracker.j) {
            // The map is appended by hand: the size is bumped, the new entry is linked after end,
            // or it becomes both start and end when the map is empty.
            val observerMap = tracker.j
            val entry = observerMap.getEntry(tableObserver)
            if (entry != null) {
                entry.value
            } else {
                val newEntry = MapEntry(tableObserver, observer)
                observerMap.size++
                val end = observerMap.end
                if (end == null) {
                    observerMap.start = newEntry
                    observerMap.end = newEntry
                } else {
                    end.next = newEntry
                    newEntry.previous = end
                    observerMap.end = newEntry
                }
                null
            }
        } as j_2?
        if (existing == null) {
            val tableTracker = tracker.i
            val tableIds = ids.copyOf()
            var needsSync = false
            synchronized(tableTracker) {
                for (id in tableIds) {
                    val counts = tableTracker.b as LongArray
                    // The first observer of a table requires the triggers to be synced
                    if (counts[id]++ == 0L) {
                        tableTracker.a_3 = true
                        needsSync = true
                    }
                }
            }
            // Triggers are synced right away only when the database is open.
            if (needsSync) {
                val trackedDatabase = tracker.a
                if (trackedDatabase.isOpenInternal) {
                    tracker.d((trackedDatabase.openHelper as OpenHelper).database())
                }
            }
        }
        // The finally block unregisters the observer however the loop ends, whether the channel
        // closes, the coroutine is cancelled or the callable throws.
        try {
            val observerChannel = thirdArg as ReceiveChannel<*>
            // The signal's value is ignored. Each signal causes one fresh call, and send may
            // suspend until the result channel has room.
            for (signal in observerChannel) {
                val result = (fifthArg as Callable<*>).call()
                val resultChannel = fourthArg as Channel<Any?>
                resultChannel.send(result)
            }
        } finally {
            database.invalidationTracker.b(tableObserver)
        }
        return Unit
    }

    private suspend fun collectStatus(response: NetworkResponse): Any? {
        val snapshotRef = secondArg as Ref.ObjectRef<Any?>
        val fetcher = thirdArg as HttpFetcher
        val cachedResponseRef = fourthArg as Ref.ObjectRef<Any?>
        // The snapshot returned by writeToCache replaces the shared reference, so the caller sees
        // whichever snapshot is now current.
        snapshotRef.element = HttpFetcher.writeToCache(
            fetcher,
            snapshotRef.element as CacheSnapshot?,
            cachedResponseRef.element as NetworkResponse?,
            response
        )
        HttpFetcher.onResponseCached(response)
        val snapshot = snapshotRef.element
        // With a snapshot present, the result is read from the cache, using the cached response's
        // content type for the MIME type.
        if (snapshot != null) {
            cachedResponseRef.element = fetcher.cachedResponse(snapshot as CacheSnapshot)
            val source = fetcher.snapshotSource(snapshotRef.element as CacheSnapshot)
            val url = fetcher.url
            val contentType = (cachedResponseRef.element as NetworkResponse?)?.headers?.contentType()
            return FetchResult(source, HttpFetcher.mimeType(url, contentType), 4)
        }
        val body = response.body ?: run {
            Failures.illegalState("body == null"); return null
        }
        val buffer = BodyReader.readBuffer(body)
        // With no snapshot, the whole body is read into memory. A non-empty body is served from
        // that buffer, and an empty body yields null.
        if (buffer.size > 0L) {
            val fileSystem = fetcher.fileSystem()
            val source = BufferSource(buffer, fileSystem, null)
            return FetchResult(source, HttpFetcher.mimeType(fetcher.url, response.headers.contentType()), 4)
        }
        return null
    }

    private suspend fun classifyText(scope: CoroutineScope): Any? {
        val holderRef = firstArg as Ref.ObjectRef<*>
        val owner = thirdArg as LifecycleOwner
        val observer = fourthArg as LifecycleWatcher
        var scaleJob: Job? = null
        try {
            // When there is no holder, scale tracking is skipped and only recomposition runs.
            val holder = holderRef.element as ScaleSettingHolder?
            if (holder != null) {
                val scaleFlow = ScaleSettings.animationScaleFlow((fifthArg as View).context.applicationContext)
                // The flow's current value is applied before collecting starts, so the holder is
                // correct before the first emission.
                val scale = (scaleFlow.value as Number).toFloat()
                holder.scale.update(scale)
                scaleJob = scope.launch(block = CollectorBlock(scaleFlow, holder, null, 14))
            }
            val host = secondArg as RecompositionHost
            val recomposeBlock = RecomposeBlock(host, null)
            val frameClock = FrameClocks.frameClockOf(coroutineContext)
            // withContext suspends until the recomposition block completes, so the cleanup below
            // runs only after it finishes or is cancelled.
            withContext(host.effectContext, q0_2(host, recomposeBlock, frameClock, null))
        } finally {
            // The scale job is cancelled and the lifecycle observer removed even on failure or
            // cancellation.
            scaleJob?.cancel()
            owner.lifecycle.b(observer)
        }
        return Unit
    }

    private suspend fun retryUntilDone(scope: CoroutineScope): Any? {
        val channel = secondArg as ReceiveChannel<Any?>
        for (value in channel) {
            // Prefers a newer value when one is already queued
            val latest = channel.tryReceive().getOrNull() ?: value
            scope.launch(block = LaunchedBlock(latest, thirdArg, fourthArg, fifthArg, null, 12))
        }
        return Unit
    }

    private suspend fun mutateExclusively(scope: CoroutineScope): Any? {
        val lock = fourthArg as SingleMutatorLock
        val mutator = ActiveMutator(scope.coroutineContext[Job])
        val current = lock.current
        // The inner loop retries the swap while the slot still holds the same previous mutator. If
        // another mutator replaced it in the meantime, the outer loop re-reads the slot.
        claim@ while (true) {
            val previous = current.get() as ActiveMutator?
            if (previous != null && PriorityOrder.compare(1, 1) < 0) {
                throw CancellationException("Current mutation had a higher priority")
            }
            do {
                if (current.compareAndSet(previous, mutator)) {
                    if (previous != null) {
                        // The displaced mutator's job is cancelled. It releases the mutex as it
                        // unwinds, which lets this block acquire it.
                        previous.job.cancel(InterruptedMutationException("Mutation interrupted"))
                    }
                    break@claim
                }
            } while (current.get() === previous)
        }
        // The mutex keeps blocks from overlapping even while an interrupted block is still
        // unwinding.
        val block = fifthArg as suspend () -> Any?
        return lock.mutex.withLock {
            try {
                block()
            } finally {
                // This loop repeats only while the slot still holds this mutator, so a newer
                // mutator that took over is left in place.
                val active = lock.current
                // Clears the slot unless another mutator has already replaced this one
                while (!active.compareAndSet(mutator, null) && active.get() === mutator) {
                }
            }
        }
    }

    private suspend fun mutateGuarded(scope: CoroutineScope): Any? {
        val guard = fourthArg as MutationGuard
        val mutation = GuardedMutation(MutationPriority.Default, scope.coroutineContext[Job])
        // The guard's slot is claimed for this mutation at default priority before the mutex is
        // requested, as in the exclusive case.
        MutationGuard.install(guard, mutation)
        val block = fifthArg as suspend () -> Any?
        return guard.mutex.withLock {
            try {
                block()
            } finally {
                val active = guard.current
                // Clears the slot unless another mutation has already replaced this one
                while (!active.compareAndSet(mutation, null) && active.get() === mutation) {
                }
            }
        }
    }

    private suspend fun runWork(scope: CoroutineScope): Any? {
        val worker = thirdArg as BackgroundWorker
        // -256 marks that no stop reason has been recorded
        val stopReason = AtomicInteger(-256)
        // The future is obtained before the helper is launched, because the launched block
        // receives it together with the stop-reason holder.
        val future = worker.startWork()
        val job = scope.launch(block = LaunchedBlock(fourthArg, fifthArg, stopReason, future, null, 18))
        try {
            // The future's value is returned as is. Any failure passes through the catch blocks,
            // and the helper job is cancelled in every case.
            return FutureAwait.await(future)
        } catch (e: CancellationException) {
            RunnerLog.tag
            WorkLogger.get()
            worker.javaClass.toString()
            // A cancellation becomes StoppedWorkException only when the future itself was
            // cancelled and a stop reason other than -256 was stored. Otherwise the original
            // CancellationException is rethrown.
            val stopped = stopReason.get() != -256
            if (future.isCancelled && stopped) {
                throw StoppedWorkException(stopReason.get())
            }
            throw e
        } catch (t: Throwable) {
            RunnerLog.tag
            WorkLogger.get()
            worker.javaClass.toString()
            throw t
        } finally {
            job.cancel()
        }
    }
}
