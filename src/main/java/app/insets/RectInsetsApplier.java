/*
 * Adds the selected inset sides onto a caller-owned Rect in place, so repeated calls accumulate.
 */
package app.insets;

import android.graphics.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

import androidx.core.graphics.Insets;

public final class RectInsetsApplier implements Function5<Insets, Boolean, Boolean, Boolean, Boolean, Unit> {
    public final Rect outRect;

    public RectInsetsApplier(Rect outRect) {
        this.outRect = outRect;
    }

    @Override
    public final Unit invoke(Insets insets, Boolean applyLeft, Boolean applyTop, Boolean applyRight, Boolean applyBottom) {
        // Example: rect (0,0,0,0) with insets (0,24,0,48) and top and bottom flagged becomes
        // (0,24,0,48); a second call gives (0,48,0,96).
        Rect rect = this.outRect;
        rect.left += applyLeft ? insets.left : 0;
        rect.top += applyTop ? insets.top : 0;
        rect.right += applyRight ? insets.right : 0;
        rect.bottom += applyBottom ? insets.bottom : 0;
        return Unit.INSTANCE;
    }
}
