/*
 * Performs one of three two-argument actions on owner, chosen by opcode. The actions are: setting
 * e on owner.a(); attaching to a node through B0 a new a4.d0_2 built from owner.a(), the function
 * and slot s; or binding the node's lazily made a4.i0_2 state to owner.b and syncing the policy
 * from owner.a into it.
 */
package app.ui.dispatch

import kotlin.jvm.internal.Lambda

class NodeLambda(
    @JvmField val owner: a4.i1_2,
    @JvmField val opcode: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (opcode) {
            0 -> {
                owner.a().e = second as r2.t_2
                Unit
            }
            1 -> {
                val node = first as c4.i0_2
                val function2 = second as (Any?, Any?) -> Any?
                val state = owner.a()
                val slotId = state.s
                node.B0(a4.d0_2(state, function2, slotId))
                Unit
            }
            else -> {
                val node = first as c4.i0_2
                val policy = owner.a

                // The a4.i0_2 state is created once per node and kept in node.G, so later calls
                // with the same node reuse it.
                var subcompositionsState = node.G
                if (subcompositionsState == null) {
                    subcompositionsState = a4.i0_2(node, policy)
                    node.G = subcompositionsState
                }

                owner.b = subcompositionsState
                owner.a().c()

                val i = owner.a()
                // Only a differing policy is assigned, followed by e(false) and u0 on i.d with
                // false and 7. An equal policy leaves everything unchanged.
                if (i.f != policy) {
                    i.f = policy
                    i.e(false)
                    c4.i0_2.u0(i.d, false, 7)
                }

                Unit
            }
        }
    }

}
