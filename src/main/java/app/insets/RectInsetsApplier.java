package app.insets;

import android.graphics.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

import s5.b_2;

/**
 * Adds the chosen inset sides to outRect in place; calls accumulate, so reset the rect before
 * reusing it.
 */
public final class RectInsetsApplier implements Function5<b_2, Boolean, Boolean, Boolean, Boolean, Unit> {
    public final Rect outRect;

    public RectInsetsApplier(Rect outRect) {
        this.outRect = outRect;
    }

    @Override
    public final Unit invoke(b_2 insets, Boolean applyLeft, Boolean applyTop, Boolean applyRight, Boolean applyBottom) {
        Rect rect = this.outRect;
        // Unselected sides add zero and stay as they were.
        rect.left += applyLeft ? insets.a : 0;
        rect.top += applyTop ? insets.b : 0;
        rect.right += applyRight ? insets.c : 0;
        rect.bottom += applyBottom ? insets.d : 0;
        return Unit.INSTANCE;
    }
}
