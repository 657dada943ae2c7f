/*
 * A zero-argument callback whose kind picks the action: kind 0 disposes the owner, and any other
 * kind asks the owner's host to release it.
 */
package app.render.callbacks

class ActionInvoker(val owner: LayoutModifier, val kind: Int) : kotlin.jvm.internal.Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> owner.dispose()
            else -> { val modifierNode = owner
                (modifierNode.host as hosting.NodeOwner).release(modifierNode) }
        }
    }
}
