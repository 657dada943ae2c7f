/*
 * Releases what a worker set up when caseId is not 0: it stops a connection monitor, cancels a
 * job, and unregisters a content observer and, if one is set, a broadcast receiver from the
 * worker's context. The six untyped constructor values are cast by position, so a wrong type or
 * order throws ClassCastException when invoked.
 */
package app.adb

import af.shizuku.manager.worker.AdbStartWorker
import android.content.BroadcastReceiver
import android.content.ContentResolver
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import monitor.ConnectionMonitor
import observer.ChangeObserver

// caseId 0 updates a Scope and re-registers it when its store or key changed;
// any other value releases everything the worker set up.
class CleanupTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val caseId: Int
) : () -> Unit {

    override fun invoke() {
        when (this.caseId) {
            0 -> throw IllegalArgumentException("caseId 0 is left out")
            else -> {
                val monitor = first as ConnectionMonitor
                val jobRef = second as Ref.ObjectRef<*>
                val resolver = third as ContentResolver
                val observer = fourth as ChangeObserver
                val receiverRef = fifth as Ref.ObjectRef<*>
                val worker = sixth as AdbStartWorker

                monitor.stop()

                // The job and the receiver are read from Ref holders at invoke time, so values
                // stored there after construction are seen; a null element is skipped.
                val job = jobRef.element as Job?
                job?.cancel(null)

                resolver.unregisterContentObserver(observer)

                val receiver = receiverRef.element as BroadcastReceiver?
                if (receiver != null) {
                    worker.context.unregisterReceiver(receiver)
                }
            }
        }
    }
}
