/*
 * Callback in which composer.N decides, from the low bits of num, between two paths. One path
 * provides localValue through h1_2.s and hands r2.b_2.a a SelectionHandleBlock built from the
 * stored fields. The other path calls composer.Q.
 */
package ui.text.selection;

import d4.e2_2;
import d4.h1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.text.selection.k;

import r2.l1_2;

public final class SelectionHandleDrawer implements Function2<r2.q_2, Integer, Unit> {
    public final e2_2 localValue;
    public final long packedValue;
    public final boolean selectionEndState;
    public final d3.q_2 modifier;
    public final k offsetProvider;

    public SelectionHandleDrawer(e2_2 localValue, long packedValue, boolean selectionEndState, d3.q_2 modifier, k offsetProvider) {
        this.localValue = localValue;
        this.packedValue = packedValue;
        this.selectionEndState = selectionEndState;
        this.modifier = modifier;
        this.offsetProvider = offsetProvider;
    }

    @Override
    public final Unit invoke(r2.q_2 composer, Integer num) {
        int iIntValue = num.intValue();
        // composer.N gets bit 0 of num and whether its low two bits differ from 2; for example, 2
        // gives (0, false) and 3 gives (1, true).
        if (composer.N(iIntValue & 1, (iIntValue & 3) != 2)) {
            l1_2 providedValue = h1_2.s.a(this.localValue);
            d3.q_2 modifier = this.modifier;
            k offsetProvider = this.offsetProvider;
            long packedValue = this.packedValue;
            boolean selectionEndState = this.selectionEndState;
            // The block is keyed by a fixed number through z2.f_2.d before r2.b_2.a receives it.
            r2.b_2.a(providedValue, z2.f_2.d(1260045569, new SelectionHandleBlock(packedValue, selectionEndState, modifier, offsetProvider), composer), composer, 56);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
