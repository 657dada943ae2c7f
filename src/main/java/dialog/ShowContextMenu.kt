package dialog

import af.shizuku.manager.management.ContextMenuItem
import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows an app's context menu on the main thread: a list dialog under the app's label whose item
 * taps run the items' actions. The continuation and kind are the slots of the merged lambda it
 * was one kind of; the context menu is kind 3, the only one the app makes.
 */
class ShowContextMenu(
    private val items: List<ContextMenuItem>,
    private val context: Context,
    private val title: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setItems(items.map { it.title }.toTypedArray()) { _, which -> items[which].action() }
            .show()
    }
}
