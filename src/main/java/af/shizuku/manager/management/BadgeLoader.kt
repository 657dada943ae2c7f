package af.shizuku.manager.management

import android.os.UserHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * For a row of another Android user: the label with that user's badge (e.g. "Work Files"), set as
 * the title while [token] is still the row's loadToken.
 */
class BadgeLoader(
    private val userId: Int,
    private val token: Int,
    private val holder: AppItemHolder,
    private val label: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = holder.itemView.context
        val badged = context.packageManager.getUserBadgedLabel(label, UserHandle.of(userId))
        withContext(Dispatchers.Main) {
            if (holder.loadToken == token) {
                holder.binding.title.text = badged
            }
        }
    }
}
