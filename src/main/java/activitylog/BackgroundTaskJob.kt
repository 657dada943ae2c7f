package activitylog

import androidx.lifecycle.x0_2

import app.context.ActivityLogger

import background.FragmentHostTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import model.AppDeferredHost

/**
 * Mode 0 does the work directly. Any other mode defers it through the fragment's lifecycle host.
 */
class BackgroundTaskJob(
    private val fragment: ActivityLogFragment,
    private val request: AppDeferredHost,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // Runs the host task on the logger's dispatcher
                withContext(ActivityLogger.dispatcher, FragmentHostTask(fragment, request, null, 5))
            }

            else -> {
                // Runs mode 0 through the fragment's lifecycle host
                val v = fragment.lifecycleHost()
                // The nested job has mode 0, so deferral happens only once.
                x0_2.j(v, BackgroundTaskJob(fragment, request, 0))
            }
        }
    }
}
