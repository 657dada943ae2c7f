/*
 * Callback that calls SelectionHandleIcon again with the stored modifier, content and visibility
 * each time it runs.
 */
package ui.text.selection;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectionHandleLayer implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final Function0 content;
    public final boolean visible;
    /**
     * Fixed at construction; invoke derives the flags for each call from this value.
     */
    public final int changedFlags;

    public SelectionHandleLayer(Modifier modifier, Function0 content, boolean visible, int changedFlags) {
        this.modifier = modifier;
        this.content = content;
        this.visible = visible;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // num is only null-checked; its value is ignored.
        num.getClass();
        // Bit 0 is always set before updateChangedFlags, so a changedFlags of 0 reaches it as 1.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AndroidSelectionHandles_androidKt.SelectionHandleIcon(this.modifier, this.content, this.visible, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
