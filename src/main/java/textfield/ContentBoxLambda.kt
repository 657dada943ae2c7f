/*
 * Composable body with two paths chosen by size. A specified size is split into width and height
 * by z4.h_2, applied to modifier, and used to build a node whose child is g.b(null, ...). An
 * unspecified size passes modifier straight to g.b.
 */
package textfield

import textfield.g

class ContentBoxLambda(
    val size: Long,
    val modifier: d3.q_2
) : kc.p_2 {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as r2.q_2
        val changed = (changedArg as Number).toInt()
        // Bit 0 of changed, and whether the low two bits differ from 2, go to composer.N; for
        // changed = 2 these are 0 and false. A false result from N leads only to composer.Q.
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            // 9205357640488583168L marks an unspecified size.
            if (size != 9205357640488583168L) {
                composer.V(-1244013944)
                val width = z4.h_2.b(size)
                val height = z4.h_2.a(size)
                val sizedModifier = androidx.compose.foundation.layout.b_2.d(modifier, width, height, 0.0f, 0.0f, 12)
                val measurePolicy = u1.k.d(d3.c.e, false)
                val compositeKeyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = d3.a_2.c(sizedModifier, composer)
                val constructor = c4.j_2.b
                composer.Z()
                // composer.S chooses between composer.k(constructor) and composer.i0. The hash
                // step below runs when S is true or when composer.K() differs from the current
                // hash.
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
                g.b(null, composer, 0, 1)
                composer.p(true)
                composer.p(false)
            } else {
                composer.V(-1243644858)
                g.b(modifier, composer, 0, 0)
                composer.p(false)
            }
        } else {
            composer.Q()
        }
        return vb.q_2.a
    }
}
