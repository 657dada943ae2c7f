/*
 * Callback that replays a stored handle call: every invoke passes the seven captured arguments
 * unchanged into a.a_2.f with the current composer.
 */
package ui.text.selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.text.selection.k;

public final class SelectionHandleContent implements Function2<r2.q_2, Integer, Unit> {
    public final k offsetProvider;
    public final boolean isStart;
    public final int anchorMode;
    public final boolean isLtr;
    public final long sizeHolder;
    public final float handleScale;
    public final d3.q_2 modifier;
    /**
     * These flags are captured at construction and reused for every replay.
     */
    public final int changedFlags;

    public SelectionHandleContent(k offsetProvider, boolean isStart, int anchorMode, boolean isLtr, long sizeHolder, float handleScale, d3.q_2 modifier, int changedFlags) {
        this.offsetProvider = offsetProvider;
        this.isStart = isStart;
        this.anchorMode = anchorMode;
        this.isLtr = isLtr;
        this.sizeHolder = sizeHolder;
        this.handleScale = handleScale;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(r2.q_2 composer, Integer num) {
        // num is only null-checked; its value is ignored.
        num.getClass();
        // Bit 0 is forced on before r2.b_2.z, so for example changedFlags 6 goes in as 7.
        int iUpdateChangedFlags = r2.b_2.z(this.changedFlags | 1);
        a.a_2.f(this.offsetProvider, this.isStart, this.anchorMode, this.isLtr, this.sizeHolder, this.handleScale, this.modifier, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
