package app.shizuku.adbstarter

import af.shizuku.manager.R
import android.content.Context
import android.widget.Toast
import io.sentry.Sentry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Reports a database that cannot be opened or is corrupt: the error goes to Sentry and the user is
 * told once, on the main thread. kind 1 is this report, the only kind its caller passes.
 */
class DatabaseErrorReport(
    val error: Throwable,
    val context: Context,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Sentry.captureException(error)
        withContext(Dispatchers.Main) {
            Toast.makeText(context, R.string.activity_log_database_error, Toast.LENGTH_LONG).show()
        }
    }
}
