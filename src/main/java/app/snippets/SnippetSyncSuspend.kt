/*
 * Feeds a fragment's view with stored script snippets. A non-zero caseId runs a new caseId-0
 * instance whenever the view lifecycle reaches STARTED and cancels it when the view stops; caseId
 * 0 builds a Room flow over script_snippets, newest updatedAt first, and hands each emitted list
 * to a SuspendTask.
 */
package app.snippets

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.ui.bridge.QueryCallable
import app.ui.bridge.ResourceHolder
import kotlinx.coroutines.CoroutineScope
import scripts.ScriptSnippetManager

// caseId 0 collects the stored snippets; any other value runs case 0 while the fragment's view is started.
class SnippetSyncSuspend(
    val attr: ScriptingFragment,
    val editText: ResourceHolder,
    val caseId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (this.caseId) {
            0 -> {
                // Throws IllegalStateException if the manager's dao is still unset.
                val dao = ScriptSnippetManager.dao ?: error("ScriptSnippetManager not initialized")
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM script_snippets ORDER BY updatedAt DESC",
                    0
                )
                val db = dao.database
                // Room re-emits whenever script_snippets changes; false means the query is not run
                // in a transaction.
                val snippets = CoroutinesRoom.createFlow(
                    db,
                    false,
                    arrayOf<String>("script_snippets"),
                    QueryCallable(dao, query, 1)
                )
                val show = SuspendTask(0, attr, editText)
                snippets.collect { show(it) }
            }
            else -> {
                val owner = attr.viewLifecycleOwner
                // Runs case 0 while the fragment's view is at least started.
                owner.repeatOnLifecycle(Lifecycle.State.STARTED, SnippetSyncSuspend(attr, editText, 0))
            }
        }
    }
}
