/*
 * Tells DiffUtil which list rows are the same item and whether they changed, choosing by kind
 * between snippet rows (0) and activity log records (any other value). Items must match that kind,
 * or the casts throw.
 */
package app.snippets

import af.shizuku.manager.database.ScriptSnippetRoom
import app.context.ActivityLogRecord
import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback<T : Any>(val kind: Int) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when (kind) {
            0 -> {
                val old = oldItem as ScriptSnippetRoom
                val new = newItem as ScriptSnippetRoom
                old.id == new.id
            }
            else -> {
                val old = oldItem as ActivityLogRecord
                val new = newItem as ActivityLogRecord
                // A log record is identified by its timestamp and package name together, so two
                // records sharing both count as one row.
                old.timestamp == new.timestamp && old.packageName == new.packageName
            }
        }
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when (kind) {
            0 -> oldItem as ScriptSnippetRoom == newItem as ScriptSnippetRoom
            else -> oldItem as ActivityLogRecord == newItem as ActivityLogRecord
        }
    }
}
