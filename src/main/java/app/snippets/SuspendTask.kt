/*
 * Bundles unrelated suspend callbacks into one function object that picks its behaviour by kind,
 * reading inputs from first, second and third plus the invoke argument. Kinds 0 and 5 push a
 * loaded list into a fragment's adapter and switch between its empty view and list. Kind 2 applies
 * a service status to the home screen, kind 3 runs or offers actions, and kind 4 starts two sync
 * jobs. Any kind not listed saves a script snippet through Room. Every branch casts unchecked, so
 * a mismatched kind and argument throws ClassCastException.
 */
package app.snippets

import activitylog.ActivityLogFragment
import af.shizuku.manager.database.ScriptSnippetRoom
import af.shizuku.manager.home.HomeActivity
import af.shizuku.manager.home.RevealAnimationRunnable
import af.shizuku.manager.management.ActionClickListener
import af.shizuku.manager.management.ActionEntry
import android.content.Context
import android.database.Cursor
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.context.ActivityLogRecord
import app.res.Holder
import app.res.HolderSyncTask
import dhizuku.AppPreferences
import app.shizuku.adbstarter.ConfigState
import app.shizuku.compat.CompatUtils
import app.ui.bridge.ResourceHolder
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import androidx.room.util.getColumnIndexOrThrow
import timber.log.Timber
import scripts.ScriptSnippetManager

/**
 * Which of first, second and third a branch reads depends on kind; those a branch does not use may
 * stay at their null defaults.
 */
class SuspendTask(
    val kind: Int,
    val first: Any?,
    val second: Any? = null,
    val third: Any? = null,
) : suspend (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val entries = input as List<ScriptSnippetRoom>
            val fragment = first as ScriptingFragment
            fragment.adapter.submitList(entries)
            val empty = entries.isEmpty()
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the empty view
            // and the list shows; an empty list shows the empty view.
            fragment.emptyState.visibility = if (empty) 0 else 8
            ((second as ResourceHolder).tertiary as RecyclerView).visibility = if (!empty) 0 else 8
            Unit
        }

        1 -> throw NullPointerException()

        2 -> {
            val activity = first as HomeActivity
            val state = input as Async<*>
            // Loading and failure states leave the activity untouched; only a Success result is
            // applied.
            if (state is Success<*>) {
                val bundle = state.invoke() as CompatUtils.ActivityServicesBundle
                // The previous value is kept so the reveal animation below can tell a fresh start
                // from a service that was already running.
                val old = activity.serviceRunning
                activity.serviceRunning = bundle.running
                activity.cardAdapter.updateCards()
                // The stored mode is 0 when the reported uid is 0 and 1 for any other uid.
                AppPreferences.preferences.edit().putInt("mode", if (bundle.uid == 0) 0 else 1).apply()
                // Comparing with false rather than negating excludes a null previous state. The
                // reveal plays only on a false-to-true change, not after null or a previous true.
                if (bundle.running && old == false && AppPreferences.isAnimationEnabled()) {
                    val list = second as RecyclerView
                    // Posting defers the animation to a later turn of the list's UI thread instead
                    // of running it inside this call.
                    list.post(RevealAnimationRunnable(1, list))
                }
            }
            Unit
        }

        3 -> {
            val actions = first as List<ActionEntry>
            // An empty list does nothing and a single action runs at once without a dialog. Two or
            // more actions appear as a titled list whose listener receives the same actions by
            // position.
            if (actions.isNotEmpty()) {
                if (actions.size == 1) {
                    actions[0].action.invoke()
                } else {
                    val builder = MaterialAlertDialogBuilder(second as Context)
                    builder.setTitle(third as String)
                    builder.setItems(actions.map { it.label }.toTypedArray(), ActionClickListener(1, actions))
                    builder.show()
                }
            }
            Unit
        }

        4 -> {
            val scope = input as CoroutineScope
            val prefs = first as ConfigState
            val cfg = second as Holder
            // Both sync jobs run concurrently in the given scope. This branch yields the Job from
            // the second launch rather than Unit.
            scope.launch(block = HolderSyncTask(prefs, cfg, null, 1))
            scope.launch(block = HolderSyncTask(prefs, cfg, null, 2))
        }

        5 -> {
            val entries = input as List<ActivityLogRecord>
            val fragment = first as ActivityLogFragment
            fragment.adapter.submitList(entries)
            val empty = entries.isEmpty()
            fragment.emptyStateView.visibility = if (empty) 0 else 8
            ((second as ResourceHolder).tertiary as RecyclerView).visibility = if (!empty) 0 else 8
            Unit
        }

        else -> {
            // Inserts a new snippet or updates an existing one, returning its id.
            val mgr = ScriptSnippetManager.dao
            // Without a DAO nothing is saved; the branch logs a warning and returns null.
            if (mgr != null) {
                val now = System.currentTimeMillis()
                val id = first as Long?
                val snippetId: Long = if (id == null) {
                    // A new snippet is passed id 0 and uses the same time for its created and
                    // updated stamps. The row id returned by insert becomes the result.
                    val snippet = ScriptSnippetRoom(0L, second as String, third as String, now, now)
                    val database: RoomDatabase = mgr.database
                    // Room rejects this blocking transaction inside a suspending one. The write
                    // commits only if setTransactionSuccessful runs before endTransaction, so an
                    // exception rolls it back.
                    database.assertNotSuspendingTransaction()
                    database.beginTransaction()
                    try {
                        val rowId = mgr.insert(snippet)
                        database.setTransactionSuccessful()
                        rowId
                    } finally {
                        database.endTransaction()
                    }
                } else {
                    val query = RoomSQLiteQuery.acquire("SELECT * FROM script_snippets WHERE id = ?", 1)
                    query.bindLong(1, id)
                    val database: RoomDatabase = mgr.database
                    database.assertNotSuspendingTransaction()
                    var existing: ScriptSnippetRoom? = null
                    // The stored row is read only to keep its original createdAt.
                    val cursor: Cursor = database.query(query, null)
                    try {
                        // Column indexes are resolved before moving the cursor, so if any named
                        // column is missing this throws even when no row matches.
                        val idIndex = getColumnIndexOrThrow(cursor, "id")
                        val titleIndex = getColumnIndexOrThrow(cursor, "title")
                        val scriptIndex = getColumnIndexOrThrow(cursor, "script")
                        val createdAtIndex = getColumnIndexOrThrow(cursor, "createdAt")
                        val updatedAtIndex = getColumnIndexOrThrow(cursor, "updatedAt")
                        if (cursor.moveToFirst()) {
                            existing = ScriptSnippetRoom(
                                cursor.getLong(idIndex),
                                cursor.getString(titleIndex),
                                cursor.getString(scriptIndex),
                                cursor.getLong(createdAtIndex),
                                cursor.getLong(updatedAtIndex),
                            )
                        }
                    } finally {
                        // The cursor is closed and the pooled query released in finally, so an
                        // exception during reading does not leak either.
                        cursor.close()
                        query.release()
                    }
                    // Example: id 7 stored with createdAt 1000 and saved at now 5000 becomes (7,
                    // title, script, 1000, 5000). If row 7 is absent, createdAt falls back to
                    // 5000.
                    val snippet = ScriptSnippetRoom(id, second as String, third as String, existing?.createdAt ?: now, now)
                    val updateDatabase: RoomDatabase = mgr.database
                    updateDatabase.assertNotSuspendingTransaction()
                    updateDatabase.beginTransaction()
                    try {
                        mgr.update(snippet)
                        updateDatabase.setTransactionSuccessful()
                    } finally {
                        updateDatabase.endTransaction()
                    }
                    // An update returns the caller's id unchanged.
                    id
                }
                snippetId
            } else {
                Timber.w("ScriptSnippetManager not initialized")
                null
            }
        }
    }
}
