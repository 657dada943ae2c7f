/*
 * A shared zero-argument factory whose instance singleton builds a new LayoutNode(3) on each call.
 */
package app.render.callbacks

class NodeFactory(arity: Int) : kotlin.jvm.internal.Lambda<LayoutNode>(arity), Function0<LayoutNode> {
    companion object {
        @JvmField
        val instance = NodeFactory(0)
    }
    override fun invoke(): LayoutNode {
        return LayoutNode(3)
    }
}
