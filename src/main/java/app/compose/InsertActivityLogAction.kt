package app.compose

import af.shizuku.manager.database.ActivityLogDao
import app.context.ActivityLogRecord
import app.context.ActivityLogger
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores one activity-log entry in the database, on the logger's scope. kind 21 is this insert,
 * the only kind its caller passes; a database that cannot be opened or is corrupt is reported.
 */
class InsertActivityLogAction(
    val record: ActivityLogRecord,
    val dao: ActivityLogDao,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            dao.insert(record)
        } catch (e: Exception) {
            ActivityLogger.reportDatabaseError(e)
        }
    }
}
