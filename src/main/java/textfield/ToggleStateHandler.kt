/*
 * Single-argument callback over shared c1_2 state, with the action chosen by kind. Only the else
 * branch returns target.r.a's result; the other kinds return q_2.a.
 */
package textfield

import textfield.c1_2
import textfield.r0_2
import kc.l_2
import app.ui.lambdas.l0
import s4.j_2
import s4.w_2
import vb.q_2

class ToggleStateHandler(
    val target: c1_2,
    val kind: Int
) : l_2 {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                target.q.value = (value as Boolean)
            }
            1 -> {
                val state = target
                val oldTransformedText = state.t
                val newRawValue = value as w_2
                // Only changed text resets k to None, with a null state.j counting as changed. It
                // then clears t if t is set, and otherwise clears s. The f, e, u and holder steps
                // run every time.
                if (newRawValue.a.e != state.j?.e) {
                    state.k.value = r0_2.None
                    if (oldTransformedText.getValue() as Boolean) {
                        oldTransformedText.setValue(false)
                    } else {
                        state.s.value = false
                    }
                }
                state.f(l0.b)
                state.e(l0.b)
                state.u.invoke(newRawValue)
                val holder = state.b
                holder.a?.s(holder, null)
            }
            2 -> {
                target.r.a((value as j_2).a)
            }
            else -> return target.r.a((value as j_2).a)
        }
        return q_2.a
    }
}
