/*
 * Supplier that reads the state's current value on each call and returns a fresh b_2 holding the
 * same packed field a.
 */
package ui.text.selection;

import j3.b_2;

import kotlin.jvm.functions.Function0;

import m1.j_2;

import r2.j2_2;

public final class PositionValueProvider implements Function0<b_2> {
    public final int variant;
    public final j2_2 valueState;

    /**
     * The arguments come in the order state first, then variant.
     */
    public PositionValueProvider(j2_2 valueState, int i) {
        this.variant = i;
        this.valueState = valueState;
    }

    @Override
    public final b_2 invoke() {
        // Both variants return the same copy.
        switch (this.variant) {
            case 0: {
                long packed = ((b_2) this.valueState.getValue()).a;
                return new b_2(packed);
            }
            default: {
                j_2 unspecified = SelectionDefaults.unspecifiedVector;
                long packed = ((b_2) this.valueState.getValue()).a;
                return new b_2(packed);
            }
        }
    }
}
