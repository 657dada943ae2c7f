/*
 * Connects a view holder to its layout node: kind 0 runs on attach to an owner, kind 1 on
 * placement, and other kinds when layout changes. Attach records the holder and the node in the
 * owner's two lookup maps and adds the holder as a view. The layout-change branch re-lays out the
 * holder, flags the owner and re-sends window insets when the view has moved.
 */
package app.focus

import androidx.compose.ui.node.Owner
import app.platform.ComposeHostView
import app.platform.HolderAccessibilityDelegate
import app.render.callbacks.HostNode
import app.ui.dispatch.LayoutHandle
import app.ui.dispatch.PlacementReceiver
import app.units.OffsetMath
import app.viewcompat.ViewCompatHelper
import kotlin.jvm.internal.Lambda

class ViewAttachLambda(
    @JvmField val view: AndroidViewHolder,
    @JvmField val node: HostNode,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val owner = p1 as Owner
                val activeChild = view.content
                // Registration is skipped for owners that are not ComposeHostView, but the content
                // view is still added below.
                val androidOwner = owner as? ComposeHostView
                androidOwner?.let {
                    // Both maps are filled so that either the holder or the node can be looked up
                    // from the other, and detach removes them as a pair.
                    it.viewsHandler().holderToNode[view] = node
                    it.viewsHandler().addView(view)
                    it.viewsHandler().nodeToHolder[node] = view
                    // Value 1 marks the holder as important for accessibility.
                    view.importantForAccessibility = 1
                    ViewCompatHelper.setDelegate(view, HolderAccessibilityDelegate(it, node, it))
                }
                // The content is added only if it is not already a child, so a repeat attach does
                // not add it twice.
                if (activeChild.parent !== view) {
                    view.addView(activeChild)
                }
                Unit
            }

            1 -> {
                val scope = p1 as PlacementReceiver
                FocusUtil.layoutViewHolder(view, node)
                Unit
            }

            else -> {
                val handle = p1 as LayoutHandle
                FocusUtil.layoutViewHolder(view, node)
                (view.owner as ComposeHostView).layoutChanged = true
                // The location array is reused, so the old x and y are copied out before
                // getLocationOnScreen overwrites it.
                val location = view.location
                val locX = location[0]
                val locY = location[1]
                view.content.getLocationOnScreen(location)
                val prevPosition = view.lastPosition
                val position = handle.rootPosition()
                // lastPosition is updated on every layout, so the next comparison is made against
                // this pass.
                view.lastPosition = position
                // Re-apply insets only when the view moved on screen or in the root.
                view.lastInsets?.let { wrapper ->
                    if (locX != location[0] || locY != location[1] || !OffsetMath.isEqual(prevPosition, position)) {
                        // The stored insets are offset for the holder before being converted and
                        // sent to the content.
                        view.offsetInsets(wrapper).toWindowInsets()?.let { view.content.dispatchApplyWindowInsets(it) }
                    }
                }
                Unit
            }
        }
    }
}
