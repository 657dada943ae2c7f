/*
 * Either invalidates the holder's observer (kind 0) or starts observing reads for the holder
 * through the owner's read observer.
 */
package app.focus

import app.checks.Assertions
import app.platform.ComposeHostView
import kotlin.jvm.internal.Lambda

class ObserveReadsAction(
    @JvmField val holder: AndroidViewHolder,
    @JvmField val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (kind == 0) {
            holder.observer.invalidate()
            return
        }
        // Observation starts only when observeReads is on and the holder is attached to a window.
        if (!holder.observeReads || !holder.isAttachedToWindow) return
        // The content view must have this holder as its parent.
        if (holder.content.parent == holder) {
            if (!holder.isAttachedToWindow) {
                Assertions.fail("Expected AndroidViewHolder to be attached when observing reads.")
            }
            val layer = (holder.owner as ComposeHostView).readObserver
            // The read observer is given postDelegate and the holder's update callback to use when
            // reads change.
            layer.observe(holder, ViewActionLambda.postDelegate, holder.updateCallback as () -> Unit)
        }
    }
}
