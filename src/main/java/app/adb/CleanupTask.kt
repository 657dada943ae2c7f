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
            0 -> {
                val scope = first as Scope
                val adapter = second as ValueAdapter
                val store = third as StateStore
                val key = fourth as String
                val inputs = sixth as Array<Any?>

                // Only store and key count as changes; adapter, value and inputs are replaced
                // every time without re-registering.
                var changed = false
                // Identity check, so an equal but distinct store still counts as a change.
                if (scope.store !== store) {
                    scope.store = store
                    changed = true
                }
                if (scope.key != key) {
                    scope.key = key
                    changed = true
                }

                scope.adapter = adapter
                scope.value = fifth
                scope.inputs = inputs

                val holder = scope.holder
                // A scope without a holder is not registered here; only an existing registration
                // is released and redone.
                if (holder != null && changed) {
                    holder.release()
                    scope.holder = null
                    scope.register()
                }
            }
            else -> {
                val monitor = first as ConnectionMonitor
                val jobRef = second as Ref.ObjectRef<*>
                val resolver = third as ContentResolver
                val observer = fourth as ChangeObserver
                val receiverRef = fifth as Ref.ObjectRef<*>
                val worker = sixth as AdbStartWorker

                monitor.stop()

                // The job and receiver refs may still be empty if setup never filled them, so each
                // is skipped when null.
                val job = jobRef.element as Job?
                job?.cancel(null)

                // The observer is unregistered without a check.
                resolver.unregisterContentObserver(observer)

                val receiver = receiverRef.element as BroadcastReceiver?
                if (receiver != null) {
                    worker.context.unregisterReceiver(receiver)
                }
            }
        }
    }
}
