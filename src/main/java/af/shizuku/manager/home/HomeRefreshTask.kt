/*
 * Runs one of two suspend refresh steps for the home card adapter. Kind 0 waits briefly, clears
 * the pending-refresh flag and rebuilds the cards. Any other kind reads the status, battery,
 * charging and three flag values from the view model's state. It then either stops early or hands
 * them to a card update on the main dispatcher.
 */
package af.shizuku.manager.home

import com.airbnb.mvrx.withState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import selectors.StateSelector
import states.StatusInfo
import store.HomeStore

class HomeRefreshTask(
    val cardAdapter: HomeCardAdapter,
    val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                // The 120 ms wait comes before refreshPending is cleared, so requests made while
                // the flag is still set can be folded into this single updateCards call.
                delay(120L)
                cardAdapter.refreshPending = false
                cardAdapter.updateCards()
            }
            else -> {
                val adapter = cardAdapter
                val homeViewModel = adapter.viewModel
                // The selector yields a triple that is unpacked by position: status, a battery
                // level as any Number truncated to Int, and the charging flag.
                val statusTriple = withState(homeViewModel, StateSelector(5)) as Triple<*, *, *>
                val status = statusTriple.first as StatusInfo?
                val batteryLevel = (statusTriple.second as Number).toInt()
                val charging = statusTriple.third as Boolean
                val requestingAdb = withState(homeViewModel, StateSelector(6)) as Boolean
                val wifiConnected = withState(homeViewModel, StateSelector(7)) as Boolean
                val dozeWhitelisted = withState(homeViewModel, StateSelector(8)) as Boolean
                // With no status there is nothing to render, so only the pending flag is cleared
                // and no main-thread work is started.
                if (status == null) {
                    adapter.updatePending = false
                } else {
                    val set = HomeStore.snapshot()
                    // The store snapshot is taken off the main thread, and the update block then
                    // runs on Main with every value already read.
                    withContext(
                        Dispatchers.Main,
                        HomeCardsUpdateContinuation(
                            adapter,
                            status,
                            batteryLevel,
                            charging,
                            requestingAdb,
                            wifiConnected,
                            dozeWhitelisted,
                            set,
                            null,
                        ),
                    )
                }
            }
        }
    }
}
