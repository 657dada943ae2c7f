/*
 * Three-argument lambda whose kind selects one of eight unrelated actions on payload: a measure
 * step, two composable bodies, a step on a mutex, a plain c() call, a selection update, a
 * forwarder and a Throwable callback. Kind 0 returns scope.M's result and kind 5 returns a
 * Boolean; the rest return vb.q_2.a. Each case casts payload and arguments to its own types, so a
 * mismatched payload fails with ClassCastException.
 */
package textfield

import textfield.d1_2
import textfield.d2_2
import textfield.f2_2
import textfield.r0_2
import p2.f3_2
import p2.i3_2
import p2.j3_2

class MultiCaseLambda(val kind: Int, val payload: Any?) : kc.q_2 {

    /**
     * Builds kind 3 with the mutex as payload.
     */
    constructor(mutex: fd.b_2, waiter: fd.a_2) : this(3, mutex)

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val unit = vb.q_2.a
        when (kind) {
            0 -> {
                val layout = payload as d2_2
                val scope = first as a4.o0_2
                val measurable = second as a4.l0
                val constraintsBox = third as z4.a_2
                // The upper and lower 32 bits of layout.f are each passed with two constraint
                // values to a.a_2.o, and the results become the second and fourth arguments of
                // z4.a_2.a. For example, 0x0000006400000032 splits into 100 and 50.
                val size = layout.f
                val constraints = constraintsBox.a
                val placeable = measurable.d(
                    z4.a_2.a(
                        constraints,
                        a.a_2.o((size shr 32).toInt(), z4.a_2.j(constraints), z4.a_2.h(constraints)),
                        0,
                        a.a_2.o((size and 0xFFFFFFFFL).toInt(), z4.a_2.i(constraints), z4.a_2.g(constraints)),
                        0,
                        10
                    )
                )
                // scope.M's result, built from placeable.d, placeable.e and an f2_2 wrapping
                // placeable, is returned unchanged.
                return scope.M(placeable.d, placeable.e, wb.s_2.d, f2_2(placeable, 0))
            }
            1 -> {
                val header = payload as d0.k1_2
                val composer = second as r2.q_2
                val changed = third as Int
                // Kind 1 tests bit 0 and bits 0 and 4 of changed; changed = 16 passes 0 and false
                // to composer.N.
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.a_2.g(
                        androidx.compose.foundation.layout.b_2.a,
                        16.0f,
                        12.0f
                    )
                    val measurePolicy = u1.o_2.a(u1.i_2.c, d3.c.o, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = d3.a_2.c(modifier, composer)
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
                    // A null header.d falls back to the literal title.
                    val text: String = header.d ?: "Settings"
                    val typographyLocal = j3_2.a
                    val titleStyle = (composer.j(typographyLocal) as i3_2).n
                    val colorsLocal = p2.a0_2.a
                    val titleColor = (composer.j(colorsLocal) as p2.y_2).a
                    val baseModifier = d3.n_2.a
                    f3_2.b(
                        text,
                        androidx.compose.foundation.layout.a_2.i(baseModifier, 0.0f, 0.0f, 0.0f, 4.0f, 7),
                        titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65528
                    )
                    val bodyText = header.b
                    val bodyStyle = (composer.j(typographyLocal) as i3_2).h
                    f3_2.b(
                        bodyText, null, (composer.j(colorsLocal) as p2.y_2).q, 0L, r4.h_2.h, 0L, null, 0L, 0, false,
                        0, 0, bodyStyle, composer, 196608, 0, 65498
                    )
                    val summary = header.c
                    // The summary line appears only for a non-null, non-empty header.c. Each
                    // branch calls composer.V with its own key, and both are followed by the same
                    // composer.p(false).
                    if (summary != null && summary.length != 0) {
                        composer.V(443007224)
                        val summaryText = header.c
                        val summaryStyle = (composer.j(typographyLocal) as i3_2).k
                        val summaryColor = (composer.j(colorsLocal) as p2.y_2).s
                        f3_2.b(
                            summaryText,
                            androidx.compose.foundation.layout.a_2.i(baseModifier, 0.0f, 2.0f, 0.0f, 0.0f, 13),
                            summaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, summaryStyle, composer, 48, 0, 65528
                        )
                    } else {
                        composer.V(433671357)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return unit
            }
            2 -> {
                val content = payload as z2.e_2
                val scope = first as u1.n0_2
                val composer = second as r2.q_2
                var changed = third as Int
                // When bits 1 and 2 of changed are clear, value 4 is added if composer.f(scope) is
                // true and 2 otherwise. For example, 0 with a true result becomes 4, and 4 and
                // 0x13 is 0, not 18.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(scope)) 4 else 2)
                }
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    composer.V(826539182)
                    composer.p(false)
                    // content receives only bits 1 to 3 of changed.
                    content.invoke(scope, composer, changed and 0xe)
                    composer.V(826539182)
                    composer.p(false)
                } else {
                    composer.Q()
                }
                return unit
            }
            3 -> {
                val mutex = payload as fd.b_2
                // Field h is cleared before mutex.g(null) is called.
                fd.b_2.h.set(mutex, null)
                mutex.g(null)
                return unit
            }
            4 -> {
                (payload as fd.f_2).c()
                return unit
            }
            5 -> {
                val editor = payload as l2.e_2
                var start = first as Int
                var end = second as Int
                val booleanValue = third as Boolean
                // Unless the Boolean is true, both ends are first mapped through editor.x.a.
                if (!booleanValue) {
                    start = editor.x.a(start)
                }
                if (!booleanValue) {
                    end = editor.x.a(end)
                }
                var applied = true
                // The result is true only when editor.w holds, the range differs from the
                // selection packed in editor.u.b (start high, end low), and both ends lie between
                // 0 and the text length. A range of 3 to 7 against (3 shl 32) or 7 returns false
                // with no change.
                if (editor.w) {
                    val selection = editor.u.b
                    if (start != (selection shr 32).toInt() || end != (selection and 0xFFFFFFFFL).toInt()) {
                        val min = Math.min(start, end)
                        val none = r0_2.None
                        if (min >= 0 && Math.max(start, end) <= editor.u.a.e.length) {
                            // A false Boolean with start different from end calls
                            // editor.y.h(true); otherwise y gets s(false) and p(None).
                            if (!booleanValue && start != end) {
                                editor.y.h(true)
                            } else {
                                val y = editor.y
                                y.s(false)
                                y.p(none)
                            }
                            // A new s4.w_2 built from editor.u.a and n4.d0_2.b(start, end) is
                            // passed to editor.v.v.
                            editor.v.v.invoke(s4.w_2(editor.u.a, n4.d0_2.b(start, end), null))
                        } else {
                            val y = editor.y
                            y.s(false)
                            y.p(none)
                            applied = false
                        }
                    } else {
                        applied = false
                    }
                } else {
                    applied = false
                }
                return applied
            }
            6 -> {
                val handler = payload as d1_2
                // Only the c field of second is used; first and third are ignored.
                handler.e.c((second as w3.q_2).c)
                return unit
            }
            else -> {
                val callback = payload as a3.e_2
                // Any kind above 6 treats first as a Throwable for callback.
                callback.invoke(first as Throwable)
                return unit
            }
        }
    }

}
