/*
 * Dispatches one of four suspend jobs by kind. Kind 0 runs an action for a list item's context,
 * kind 1 collects the provider table with retries, kind 2 scrolls a list, and any other kind snaps
 * a pager to a page.
 */
package af.shizuku.manager.home

import actions.ActionRunner
import checks.Checks
import kotlinx.coroutines.delay
import lists.ListController
import pager.PagerHolder
import providers.ProviderCollector
import providers.ProviderStore

class HomeSuspendTask(
    val subject: Any?,
    val index: Int,
    val kind: Int,
) : suspend (Any?) -> Unit {

    /**
     * The no-argument form selects kind 1, the provider collection.
     */
    constructor() : this(null, 0, 1)

    override suspend fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val context = (subject as HomeItemHolder).view.context
                ActionRunner.run(context, index)
            }
            1 -> {
                // Up to three attempts, 500 ms apart; the last failure is reported
                var attempts = 0
                while (attempts < 3) {
                    try {
                        // Returns only once collection finishes normally; if the first two
                        // attempts fail and the third succeeds, the job has waited 1000 ms in
                        // total.
                        ProviderStore.dao.getAll().collect(ProviderCollector)
                        return
                    } catch (error: Exception) {
                        attempts++
                        delay(500L)
                        if (attempts >= 3) {
                            ProviderStore.onError(error)
                        }
                    }
                }
            }
            2 -> {
                val scroller = (subject as ListController).scroller
                scroller.moveTo(index)
            }
            else -> {
                val pager = subject as PagerHolder
                // Waits for layout first so the page count used by coercePage is current.
                pager.layoutWaiter.await()
                val pageOffsetFraction = 0.0
                if (!(-0.5 <= pageOffsetFraction) || !(pageOffsetFraction <= 0.5)) {
                    Checks.fail("pageOffsetFraction 0.0 is not within the range -0.5 to 0.5")
                }
                // The index is clamped into the valid page range, and the pager snaps with zero
                // offset.
                pager.snapTo(0.0f, pager.coercePage(index), true)
            }
        }
    }
}
