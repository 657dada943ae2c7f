package ui.text.selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectionHandleLayer implements Function2<r2.q_2, Integer, Unit> {
    public final d3.q_2 modifier;
    public final Function0 content;
    public final boolean visible;
    public final int changedFlags;

    public SelectionHandleLayer(d3.q_2 modifier, Function0 content, boolean visible, int changedFlags) {
        this.modifier = modifier;
        this.content = content;
        this.visible = visible;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(r2.q_2 composer, Integer num) {
        // Throws on a null num; its value is otherwise unused.
        num.getClass();
        // The stored flags are reused with bit 1 set, and the other captured arguments pass
        // through as they are.
        int iUpdateChangedFlags = r2.b_2.z(this.changedFlags | 1);
        a.a_2.g(this.modifier, this.content, this.visible, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
