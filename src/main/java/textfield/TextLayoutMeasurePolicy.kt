/*
 * Measure policy for a text field. f either reuses the previous layout or builds a new one from
 * the shared state's text delegate. It stores a changed result in that state, notifies
 * onTextLayout, and reports the size and two rounded values to measure.M. d answers from the same
 * delegate's intrinsics. Both need the delegate's j to be set; without it, d7.u_2.r is called with
 * the error text, d returns 0 and f returns null.
 */
package textfield

import textfield.c1_2
import textfield.h2_2
import textfield.y0_2

class TextLayoutMeasurePolicy(
    val state: c1_2,
    onTextLayout: kc.l_2,
    val text: s4.w_2,
    val style: s4.q_2,
    val density: z4.c,
    val maxLines: Int
) : a4.m0 {
    val onTextLayout: kc.l_2

    override fun d(scope: a4.q_2, list: List<*>, height: Int): Int {
        val current = state
        // current.a.a gets the layout direction before j is read, the same order the rebuild path
        // in f follows.
        current.a.a(scope.layoutDirection)
        val singleParagraphIntrinsics = current.a.j
        if (singleParagraphIntrinsics != null) {
            return y0_2.j(singleParagraphIntrinsics.c())
        }
        d7.u_2.r("layoutIntrinsics must be called first")
        return 0
    }

    override fun f(measure: a4.o0_2, list: List<*>, constraints: Long): a4.n0_2? {
        val current = state
        val snapshot = li.o_2.d()
        val readObserver = snapshot?.e()
        val nonObservable = li.o_2.f(snapshot)
        // The finally block hands back snapshot, nonObservable and readObserver even when
        // current.d() throws.
        val layoutResultProxy: h2_2? = try {
            current.d()
        } finally {
            li.o_2.h(snapshot, nonObservable, readObserver)
        }
        val prevResult = layoutResultProxy?.a
        val textDelegate = current.a
        val layoutDirection = measure.layoutDirection
        val overflowMode = textDelegate.f
        val softWrap = textDelegate.e
        val lineLimit = textDelegate.c
        var layoutResult: n4.j0_2? = null
        // Reuses the previous layout when its inputs are unchanged.
        if (prevResult != null) {
            val multiParagraph = prevResult.b
            val prevInput = prevResult.a
            // Reuse needs multiParagraph.a.b() to be false and every recorded input to match the
            // delegate and min width. Without soft wrap and with overflowMode other than 2, max
            // width and height may differ; otherwise both must match the new constraints.
            if (!multiParagraph.a.b()) {
                val prevConstraints = prevInput.j
                if (prevInput.a == textDelegate.a && prevInput.b.c(textDelegate.b) && prevInput.c == textDelegate.i
                    && prevInput.d == lineLimit && prevInput.e == softWrap && prevInput.f == overflowMode
                    && prevInput.g == textDelegate.g && prevInput.h == layoutDirection && prevInput.i == textDelegate.h
                    && z4.a_2.j(constraints) == z4.a_2.j(prevConstraints)
                    && (!softWrap && overflowMode != 2 || z4.a_2.h(constraints) == z4.a_2.h(prevConstraints) && z4.a_2.g(constraints) == z4.a_2.g(prevConstraints))
                ) {
                    // The reused input takes textDelegate.b instead of the old value, and it takes
                    // the new constraints.
                    val input = n4.i0_2(
                        prevInput.a,
                        textDelegate.b,
                        prevInput.c,
                        prevInput.d,
                        prevInput.e,
                        prevInput.f,
                        prevInput.g,
                        prevInput.h,
                        prevInput.i,
                        constraints
                    )
                    val paragraphWidth = y0_2.j(multiParagraph.d)
                    val size = z4.b_2.d(
                        constraints,
                        (y0_2.j(multiParagraph.e).toLong() and 0xFFFFFFFFL) or (paragraphWidth.toLong() shl 32)
                    )
                    layoutResult = n4.j0_2(input, multiParagraph, size)
                }
            }
        }
        if (layoutResult == null) {
            textDelegate.a(layoutDirection)
            val minWidth = z4.a_2.j(constraints)
            // Width is unbounded when there is no soft wrap and overflowMode is not 2, or when
            // z4.a_2.d(constraints) is false. For example, softWrap false with overflowMode 1
            // gives Int.MAX_VALUE.
            var maxWidth = if (!softWrap && overflowMode != 2 || !z4.a_2.d(constraints)) {
                Int.MAX_VALUE
            } else {
                z4.a_2.h(constraints)
            }
            // Without soft wrap, overflowMode 2 forces one line whatever lineLimit says.
            val effectiveMaxLines = if (!softWrap && overflowMode == 2) 1 else lineLimit
            // Only unequal bounds make maxWidth be recomputed by a.a_2.o from the intrinsic value
            // and both bounds.
            if (minWidth != maxWidth) {
                val intrinsics = textDelegate.j
                if (intrinsics == null) {
                    d7.u_2.r("layoutIntrinsics must be called first")
                    return null
                }
                maxWidth = a.a_2.o(y0_2.j(intrinsics.c()), minWidth, maxWidth)
            }
            val paragraphIntrinsics = textDelegate.j
            if (paragraphIntrinsics == null) {
                d7.u_2.r("layoutIntrinsics must be called first")
                return null
            }
            val paragraphConstraints = x9.d_2.b(0, maxWidth, 0, z4.a_2.g(constraints))
            val paragraph = n4.o_2(paragraphIntrinsics, paragraphConstraints, effectiveMaxLines, textDelegate.f)
            // Width goes in the upper 32 bits and height in the lower; 200 by 48 packs as (200 shl
            // 32) or 48, which the unpacking below reverses.
            val size = z4.b_2.d(
                constraints,
                (y0_2.j(paragraph.d).toLong() shl 32) or (y0_2.j(paragraph.e).toLong() and 0xFFFFFFFFL)
            )
            val input = n4.i0_2(
                textDelegate.a,
                textDelegate.b,
                textDelegate.i,
                textDelegate.c,
                textDelegate.e,
                textDelegate.f,
                textDelegate.g,
                layoutDirection,
                textDelegate.h,
                constraints
            )
            layoutResult = n4.j0_2(input, paragraph, size)
        }
        val packedSize = layoutResult.c
        val width = (packedSize shr 32).toInt()
        val height = (packedSize and 0xFFFFFFFFL).toInt()
        // The new result is stored with the previous coordinates kept, p is reset to false,
        // onTextLayout receives it, and y0_2.r runs with text and style.
        if (prevResult != layoutResult) {
            val coordinates = layoutResultProxy?.c_2
            current.i.setValue(h2_2(layoutResult, coordinates))
            current.p = false
            onTextLayout.invoke(layoutResult)
            y0_2.r(current, text, style)
        }
        val lineBottom: Int
        // Only a single-line policy records the value from layoutResult.b.b(0); others store 0,
        // passed through density.n0 into current.g.
        if (maxLines == 1) {
            lineBottom = y0_2.j(layoutResult.b.b(0))
        } else {
            lineBottom = 0
        }
        current.g.setValue(z4.f_2(density.n0(lineBottom)))
        // The entries keyed by a4.c.a and a4.c.b carry layoutResult.d and e, each rounded to the
        // nearest integer.
        return measure.M(
            width,
            height,
            wb.v_2.W(
                *arrayOf(
                    vb.e_2(
                        a4.c.a,
                        Math.round(layoutResult.d)
                    ),
                    vb.e_2(
                        a4.c.b,
                        Math.round(layoutResult.e)
                    )
                )
            ),
            n4.x_2(21)
        )
    }

    init {
        this.onTextLayout = onTextLayout
    }
}
