/*
 * Returns a copy of the given insets with each flagged side set to zero; for example,
 * (10,20,30,40) with only zeroTop gives (10,0,30,40).
 */
package app.insets;

import kotlin.jvm.functions.Function5;

import androidx.core.graphics.Insets;

public final class InsetsMaskCalculator implements Function5<Insets, Boolean, Boolean, Boolean, Boolean, Insets> {
    @Override
    public final Insets invoke(Insets input, Boolean zeroLeft, Boolean zeroTop, Boolean zeroRight, Boolean zeroBottom) {
        return Insets.of(zeroLeft ? 0 : input.left, zeroTop ? 0 : input.top, zeroRight ? 0 : input.right, zeroBottom ? 0 : input.bottom);
    }
}
