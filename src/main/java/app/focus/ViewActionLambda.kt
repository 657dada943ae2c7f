/*
 * Dispatches on kind to shared single-argument callbacks. Kind 0 posts work to the holder's
 * handler, and kinds 1 to 3 only cast their argument and return Unit.
 */
package app.focus

import android.view.View
import app.events.EventItem
import app.ui.dispatch.PlacementReceiver
import kotlin.jvm.internal.Lambda

class ViewActionLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val viewHolder = p1 as AndroidViewHolder
                // The work is posted rather than run here, so it happens later on the handler's
                // thread.
                viewHolder.handler.post(AdbConnection(1, viewHolder.marker))
                Unit
            }

            1 -> {
                // A wrong argument type fails here with ClassCastException. Otherwise the block
                // yields Unit.
                val scope = p1 as PlacementReceiver
            }

            2 -> {
                val item = p1 as EventItem
            }

            else -> {
                val v = p1 as View
            }
        }

    /**
     * Each shared instance is fixed to one kind: postDelegate posts, and the other three only cast
     * their argument.
     */
    companion object {
        @JvmField val postDelegate = ViewActionLambda(1, 0)
        @JvmField val noOpCallback = ViewActionLambda(1, 1)
        @JvmField val noOpCallbackTwo = ViewActionLambda(1, 2)
        @JvmField val dispatchDelegate = ViewActionLambda(1, 3)
    }
}
