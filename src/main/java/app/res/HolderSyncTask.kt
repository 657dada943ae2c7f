package app.res

import app.shizuku.adbstarter.ConfigState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Syncs a Holder with a ConfigState: kind 1 copies the state's values into the holder, kind 2 the holder's into the state. */
class HolderSyncTask(
    val state: ConfigState,
    val holder: Holder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) holder.values.putAll(state.values) else state.values.putAll(holder.values)
    }
}
