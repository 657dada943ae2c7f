package af.shizuku.manager.home

import kotlinx.coroutines.CoroutineScope
import model.ServiceStatus
import kotlin.coroutines.Continuation

/**
 * HomeRefreshTask kind 1's update on the main thread: with the values gathered, the pending update
 * is done and the cards are built again.
 */
class HomeCardsUpdateContinuation(
    val adapter: HomeCardAdapter,
    val status: ServiceStatus,
    val batteryLevel: Int,
    val charging: Boolean,
    val requestingAdb: Boolean,
    val wifiConnected: Boolean,
    val dozeWhitelisted: Boolean,
    val hiddenCards: Set<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        adapter.updatePending = false
        adapter.updateCards()
    }
}
