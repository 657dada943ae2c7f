/*
 * Undoes the attach for a holder (kind 0) or forwards a motion event to it (other kinds). Detach
 * removes the holder from the owner's views and from both lookup maps, then removes its children.
 */
package app.focus

import android.view.MotionEvent
import androidx.compose.ui.node.Owner
import app.platform.ComposeHostView
import kotlin.jvm.internal.Lambda

class ViewDetachLambda(
    @JvmField val holder: AndroidViewHolder,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        if (kind == 0) {
            val owner = input as Owner
            val composeView = owner as? ComposeHostView
            if (composeView != null) {
                composeView.viewsHandler().removeViewInLayout(holder)
                // The node removed from holderToNode is used as the key to remove the matching
                // entry from nodeToHolder.
                composeView.viewsHandler().nodeToHolder.remove(composeView.viewsHandler().holderToNode.remove(holder))
                // Value 0 returns accessibility importance to auto.
                holder.importantForAccessibility = 0
            }
            return holder.removeAllViewsInLayout()
        }
        val event = input as MotionEvent
        return when (event.actionMasked) {
            // Masked actions 0 to 6 (down, up, move, cancel, outside, pointer down and pointer up)
            // go to dispatchTouchEvent. All other actions, such as hover and scroll, go to
            // dispatchGenericMotionEvent.
            0, 1, 2, 3, 4, 5, 6 -> holder.dispatchTouchEvent(event)
            else -> holder.dispatchGenericMotionEvent(event)
        }
    }
}
