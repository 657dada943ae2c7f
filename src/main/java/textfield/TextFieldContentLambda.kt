/*
 * Composable body for a text field. It builds a TextLayoutMeasurePolicy from the controller and
 * text inputs, sets up a node with it, and then calls y0_2.f with a handle flag. It also calls
 * y0_2.g, but only for a single-line field whose controller reports Cursor. When composer.N
 * returns false, only composer.Q runs.
 */
package textfield

import textfield.c1_2
import textfield.r0_2
import textfield.y0_2

class TextFieldContentLambda(
    val textFieldState: n2.q0_2,
    val controller: c1_2,
    val singleLine: Boolean,
    val onValueChange: kc.l_2,
    val textFieldValue: s4.w_2,
    val textStyle: s4.q_2,
    val density: z4.c,
    val maxLines: Int
) : kc.p_2 {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as r2.q_2
        val changed = (changedArg as Number).toInt()
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            // onValueChange is handed over as the policy's onTextLayout, so it receives each new
            // layout result the policy publishes.
            val measurePolicy = TextLayoutMeasurePolicy(
                controller,
                onValueChange,
                textFieldValue,
                textStyle,
                density,
                maxLines
            )
            val compositeKeyHash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = d3.a_2.c(d3.n_2.a, composer)
            val constructor = c4.j_2.b
            composer.Z()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.i0()
            }
            r2.b_2.w(measurePolicy, c4.j_2.e, composer)
            r2.b_2.w(locals, c4.j_2.d, composer)
            val setCompositeKeyHash = c4.j_2.f
            if (composer.S || composer.K() != compositeKeyHash) {
                s4.n_2.j(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            r2.b_2.w(materialized, c4.j_2.c, composer)
            composer.p(true)
            // All conditions must hold: a mode other than None, a non-null controller.c() whose
            // F() is true, and singleLine.
            val showHandles = controller.a() != r0_2.None && controller.c() != null && controller.c()!!.F() && singleLine
            y0_2.f(textFieldState, showHandles, composer, 0)
            if (controller.a() == r0_2.Cursor && singleLine) {
                composer.V(-714666198)
                y0_2.g(textFieldState, composer, 0)
                composer.p(false)
            } else {
                composer.V(-714589318)
                composer.p(false)
            }
        } else {
            composer.Q()
        }
        return vb.q_2.a
    }
}
