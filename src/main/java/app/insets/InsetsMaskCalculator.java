package app.insets;

import kotlin.jvm.functions.Function5;

import s5.b_2;

public final class InsetsMaskCalculator implements Function5<b_2, Boolean, Boolean, Boolean, Boolean, b_2> {
    @Override
    public final b_2 invoke(b_2 input, Boolean zeroLeft, Boolean zeroTop, Boolean zeroRight, Boolean zeroBottom) {
        // Builds a new value in which each flagged side is zero and every other side is copied
        // from input.
        return b_2.c(zeroLeft ? 0 : input.a, zeroTop ? 0 : input.b, zeroRight ? 0 : input.c, zeroBottom ? 0 : input.d);
    }
}
