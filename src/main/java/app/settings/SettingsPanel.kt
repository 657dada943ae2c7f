/*
 * Draws a settings area in two layers selected by kind. Kind 0 sets up a box holding a
 * view-interop element, built from a SettingsLambda factory and a StateUpdateLambda update, and an
 * animation call whose visibility follows the Boolean in enabledState. That animated content is a
 * second SettingsPanel of kind 1. Kind 1 sets up a padded box and, depending on the String? in its
 * own enabledState, shows nothing, a "No settings found" text for an empty list, or a list built
 * by ListContentLambda. Each lambda is read back with composer.K and replaced through composer.f0
 * only when a change check fires or the stored value equals m_2.a.
 */
package app.settings

import l1.b0_2
import l1.v_2
import l1.w_2
import lambdas.ListContentLambda
import lambdas.StateUpdateLambda
import p2.a0_2
import p2.f3_2
import p2.i3_2
import p2.j3_2
import p2.y_2
import r2.j2_2
import r2.m_2
import r2.u0_2
import s4.n_2
import u1.g0_2
import u1.k

/**
 * kind selects the invoke branch. scrollState holds a Function0 for kind 0 and a g0_2 column scope
 * for kind 1, so each public constructor pins kind to the type it accepts.
 */
class SettingsPanel private constructor(
    @JvmField val kind: Int,
    @JvmField val scrollState: Any?,
    @JvmField val enabledState: u0_2,
    @JvmField val settings: List<*>,
    @JvmField val onSettingClick: Function1<*, *>,
    @JvmField val onSettingLongClick: Function1<*, *>,
    @JvmField val expandedState: u0_2
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 0: scrollState is the callback handed to SettingsLambda, and enabledState must hold a
     * Boolean.
     */
    constructor(
        scrollState: Function0<*>,
        enabledState: u0_2,
        settings: List<*>,
        onSettingClick: Function1<*, *>,
        onSettingLongClick: Function1<*, *>,
        expandedState: u0_2
    ) : this(0, scrollState, enabledState, settings, onSettingClick, onSettingLongClick, expandedState)

    /**
     * Kind 1: scrollState is the column scope, enabledState must hold a String?, and expandedState
     * goes to ListContentLambda. The parameter order differs from the kind 0 constructor.
     */
    constructor(
        scrollState: g0_2,
        settings: List<*>,
        onSettingClick: Function1<*, *>,
        onSettingLongClick: Function1<*, *>,
        enabledState: u0_2,
        expandedState: u0_2
    ) : this(1, scrollState, enabledState, settings, onSettingClick, onSettingLongClick, expandedState)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val scrollButtonCallback = scrollState as Function0<*>
                val column = p1 as g0_2
                val composer = p2 as r2.q_2
                var changed = p3 as Int
                // If bits 2 and 4 are both clear, the column's change result is folded in: 4 when
                // composer.f(column) is true, otherwise 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(column)) 4 else 2)
                }
                // Example: changed 0 with composer.f true becomes 4, and 4 and 0x13 is 0, so N
                // receives 0 and true. With changed 18, 18 and 0x13 equals 18, so the second
                // argument is false; if N then returns false, only composer.Q runs.
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    val boxElement = androidx.compose.foundation.layout.b_2.b
                    val boxAlignment = k.d(d3.c.d, false)
                    val hashCode = composer.T.hashCode()
                    val density = composer.l()
                    val mergedModifier = d3.a_2.c(boxElement, composer)
                    val nodeConstructor = c4.j_2.b
                    // The sequence Z, then k or i0, then w, n_2.j and w applies boxAlignment,
                    // density and mergedModifier. composer.S picks k with nodeConstructor over i0,
                    // and kind 1 repeats the same steps.
                    composer.Z()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.i0()
                    }

                    r2.b_2.w(boxAlignment, c4.j_2.e, composer)
                    r2.b_2.w(density, c4.j_2.d, composer)
                    val setKeyHash = c4.j_2.f
                    // n_2.j runs when composer.S is true or the value from composer.K differs from
                    // the hash code of composer.T.
                    if (composer.S || composer.K() != hashCode) {
                        n_2.j(hashCode, composer, hashCode, setKeyHash)
                    }
                    r2.b_2.w(mergedModifier, c4.j_2.c, composer)
                    // The first and third values are zero, while column.c() and column.a() supply
                    // the second and fourth; 5 is passed through unchanged.
                    val scrollBottomModifier = androidx.compose.foundation.layout.a_2.i(
                        boxElement,
                        0f,
                        column.c(),
                        0f,
                        column.a(),
                        5
                    )
                    val scrollBottomChanged = composer.f(scrollButtonCallback)
                    var scrollBottomNext = composer.K()
                    val empty = m_2.a
                    // The factory is rebuilt when composer.f returns true for the callback or the
                    // stored value equals m_2.a.
                    if (scrollBottomChanged || scrollBottomNext == empty) {
                        scrollBottomNext = SettingsLambda(
                            0,
                            scrollButtonCallback
                        )
                        composer.f0(scrollBottomNext)
                    }
                    val factory = scrollBottomNext as Function1<*, *>
                    var viewUpdate = composer.K()
                    // Unlike the factory, viewUpdate has no change check. Once stored it is
                    // reused, so it keeps the StateUpdateLambda that first captured enabledState.
                    if (viewUpdate == empty) {
                        viewUpdate = StateUpdateLambda(enabledState, 1)
                        composer.f0(viewUpdate)
                    }

                    androidx.compose.ui.viewinterop.a_2.a(
                        factory,
                        scrollBottomModifier,
                        viewUpdate as Function1<*, *>,
                        composer,
                        384
                    )
                    // enabledState must hold a non-null Boolean here, or the cast throws.
                    val visibility = enabledState.getValue() as Boolean
                    val enterTransition = l1.q_2.a()
                    val exitSpec = m1.c.n(5, null)
                    // The nested panel receives the outer expandedState as its enabledState and
                    // the outer enabledState as its expandedState, because the kind 1 constructor
                    // takes those two in the opposite order. As a result, the outer expandedState
                    // must hold the String? that kind 1 reads.
                    androidx.compose.animation.a_2.b(
                        visibility,
                        boxElement,
                        enterTransition,
                        v_2(
                            b0_2(
                                w_2(exitSpec),
                                null,
                                null,
                                62
                            )
                        ),
                        null,
                        z2.f_2.d(
                            -1732726016,
                            SettingsPanel(
                                column,
                                settings,
                                onSettingClick,
                                onSettingLongClick,
                                expandedState,
                                enabledState
                            ),
                            composer
                        ),
                        composer,
                        200112
                    )
                    // This pairs with composer.Z above; on the skip path neither runs, and
                    // composer.Q is called alone.
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return Unit
            }

            else -> {
                // Kind 1 ignores p1 and p3 and takes its column scope from scrollState instead.
                val columnScope = scrollState as g0_2
                val composer = p2 as r2.q_2
                val boxElement = androidx.compose.foundation.layout.b_2.b
                val searchBoxModifier = androidx.compose.foundation.layout.a_2.i(
                    boxElement,
                    0f,
                    columnScope.c(),
                    0f,
                    columnScope.a(),
                    5
                )
                val colorScheme = a0_2.a
                val backgroundModifier = androidx.compose.foundation.a_2.b(
                    searchBoxModifier,
                    (composer.j(colorScheme) as y_2).n,
                    k3.a0_2.a
                )
                val mediumColumnAlignment = k.d(d3.c.d, false)
                val hashCode = composer.T.hashCode()
                val mediumDensity = composer.l()
                val mediumValue = d3.a_2.c(
                    backgroundModifier,
                    composer
                )
                val nodeConstructor = c4.j_2.b
                composer.Z()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.i0()
                }
                r2.b_2.w(
                    mediumColumnAlignment,
                    c4.j_2.e,
                    composer
                )

                r2.b_2.w(
                    mediumDensity,
                    c4.j_2.d,
                    composer
                )

                val setKeyHash = c4.j_2.f
                if (composer.S || composer.K() != hashCode) {
                    n_2.j(
                        hashCode,
                        composer,
                        hashCode,
                        setKeyHash
                    )
                }
                r2.b_2.w(
                    mediumValue,
                    c4.j_2.c,
                    composer
                )

                // resultValue is this panel's enabledState, which in nested use is the outer
                // expandedState. The content is drawn only when tc.g.o0 returns false for its
                // String? value.
                val resultValue: j2_2 = enabledState
                if (!tc.g.o0(
                        resultValue.getValue() as String?
                    )
                ) {
                    composer.V(-621100814)
                    // settings is used as given; nothing is filtered here, so an empty list means
                    // the caller's list is empty.
                    val filteredSettings = settings
                    // An empty list shows the fixed text with 32f around it; its colors and style
                    // come from composer.j lookups of colorScheme and j3_2.a.
                    if (filteredSettings.isEmpty()) {
                        composer.V(-621074030)
                        val emptyStateModifier = androidx.compose.foundation.layout.a_2.f(
                            androidx.compose.foundation.layout.b_2.a,
                            32f
                        )
                        val emptyStateValue =
                            (composer.j(colorScheme) as y_2)
                                .a
                        val onSurfaceValue =
                            (composer.j(j3_2.a) as i3_2)
                                .h
                        f3_2.b(
                            "No settings found",
                            emptyStateModifier,
                            emptyStateValue,
                            0L,
                            null,
                            0L,
                            y4.j_2(3),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            onSurfaceValue,
                            composer,
                            54,
                            0,
                            65016
                        )
                        composer.p(false)
                    } else {
                        composer.V(-620541233)
                        val lazyColumnPadding = u1.h0_2(
                            16f,
                            16f,
                            16f,
                            16f
                        )
                        val scrollableColumnAlignment = u1.i_2.g(
                            8f
                        )
                        // composer.h checks the list and composer.f checks each click handler. The
                        // non-short-circuit or runs all three, and ListContentLambda is rebuilt
                        // when any of them returns true or the stored value equals m_2.a.
                        val onScrollBottom = composer.h(
                            filteredSettings
                        )
                        val clickChanged = onScrollBottom or composer.f(onSettingClick)
                        val scrollBarSize = clickChanged or composer.f(onSettingLongClick)
                        var lazyColumnContent = composer.K()
                        if (scrollBarSize || lazyColumnContent == m_2.a) {
                            // The lambda captures the state object resultValue rather than its
                            // current value, so a change in that value alone does not rebuild it.
                            val content = ListContentLambda(
                                filteredSettings,
                                onSettingClick,
                                onSettingLongClick,
                                expandedState,
                                resultValue,
                                1
                            )
                            composer.f0(content)
                            lazyColumnContent = content
                        }
                        // g8.q_2.b receives 16f on all four sides through u1.h0_2 and 8f through
                        // u1.i_2.g, with lazyColumnContent as its content function.
                        g8.q_2.b(
                            boxElement,
                            null,
                            lazyColumnPadding,
                            scrollableColumnAlignment,
                            null,
                            null,
                            false,
                            null,
                            lazyColumnContent as Function1<*, *>,
                            composer,
                            24966
                        )
                        composer.p(false)
                    }
                } else {
                    composer.V(-627605668)
                }
                // Every path makes as many composer.V calls as composer.p(false) calls: two each
                // when the list or the empty text is drawn, and one each when tc.g.o0 returns
                // true. Any new branch keeps that balance; this p(false) and the p(true) after it
                // end the shared part.
                composer.p(false)
                composer.p(true)
                return Unit
            }
        }
    }
}
