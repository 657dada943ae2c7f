/*
 * Keeps a fragment's log list fed from the logger's stream. Mode 0 collects the stream on the main
 * thread and hands each value to a SuspendTask, while any other mode runs a mode 0 job inside the
 * fragment's view lifecycle.
 */
package activitylog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import app.context.ActivityLogger
import app.snippets.SuspendTask
import app.ui.bridge.ResourceHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundTaskJob(
    private val fragment: ActivityLogFragment,
    private val request: ResourceHolder,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // Shows each list the logger publishes (newest first), on the main thread
                withContext(Dispatchers.Main) {
                    val show = SuspendTask(5, fragment, request)
                    ActivityLogger.logStoreWriter.collect { show(it) }
                }
            }

            else -> {
                // Runs mode 0 through the fragment's lifecycle host
                val v = fragment.viewLifecycleOwner
                // repeatOnLifecycle starts the mode 0 job whenever the view reaches STARTED and
                // cancels it when the view drops below that state. It suspends until the lifecycle
                // is destroyed.
                v.repeatOnLifecycle(Lifecycle.State.STARTED, BackgroundTaskJob(fragment, request, 0))
            }
        }
    }
}
