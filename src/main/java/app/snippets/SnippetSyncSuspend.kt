package app.snippets

import af.shizuku.manager.database.ScriptSnippetDatabase_Impl
import androidx.lifecycle.x0_2
import androidx.room.RoomSQLiteQuery
import app.compose.CoroutineTask
import app.ui.bridge.QueryCallable
import app.ui.bridge.ResourceHolder
import kotlinx.coroutines.CoroutineScope
import scripts.ScriptSnippetManager
import stream.BlockFlow
import util.Errors
import zc.h0_2

// caseId 0 collects the stored snippets; any other value runs case 0 through x0_2.j with the fragment's owner.
class SnippetSyncSuspend(
    val attr: ScriptingFragment,
    val editText: ResourceHolder,
    val caseId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (this.caseId) {
            0 -> {
                // Without an initialized dao there is nothing to query, so this fails rather than
                // yielding an empty result.
                val dao = ScriptSnippetManager.dao ?: return Errors.fail("ScriptSnippetManager not initialized")
                // The query takes no bind arguments and lists the most recently updated snippets
                // first.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM script_snippets ORDER BY updatedAt DESC",
                    0
                )
                val db = dao.database as ScriptSnippetDatabase_Impl
                // The table name passed here is the one the query reads.
                val snippets = BlockFlow(
                    CoroutineTask(
                        db,
                        arrayOf<String>("script_snippets"),
                        QueryCallable(dao, query, 1),
                        null,
                        2
                    )
                )
                h0_2.h(snippets, SnippetFlowAction(attr, editText, null, 0))
            }
            else -> {
                val owner = attr.lifecycleOwner()
                // Runs case 0 through x0_2.j with the fragment's lifecycle owner.
                x0_2.j(owner, SnippetSyncSuspend(attr, editText, 0))
            }
        }
    }
}
