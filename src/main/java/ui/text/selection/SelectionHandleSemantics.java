/*
 * Semantics block that tags a node with SelectionHandleInfo, recording which handle it is, its
 * current offset, an anchor code and whether the offset is usable.
 */
package ui.text.selection;

import textfield.q0_2;

import k4.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.text.selection.k;

public final class SelectionHandleSemantics implements Function1<j_2, Unit> {
    public final k offsetProvider;
    public final boolean isStartHandle;
    public final boolean anchorMode;

    public SelectionHandleSemantics(k offsetProvider, boolean isStartHandle, boolean anchorMode) {
        this.offsetProvider = offsetProvider;
        this.isStartHandle = isStartHandle;
        this.anchorMode = anchorMode;
    }

    @Override
    public final Unit invoke(j_2 receiver) {
        // The offset is read once, so the stored offset and the usable flag agree; anchorMode true
        // gives code 1 and false gives 3.
        long jCurrentOffset = this.offsetProvider.a();
        // The position is usable unless both packed coordinates are infinite
        receiver.e(HandleDefaults.selectionHandleInfo, new SelectionHandleValue(this.isStartHandle ? q0_2.SelectionStart : q0_2.SelectionEnd, jCurrentOffset, this.anchorMode ? 1 : 3, (9223372034707292159L & jCurrentOffset) != 9205357640488583168L));
        return Unit.INSTANCE;
    }
}
