/*
 * Supplier of handle visibility that rereads the provider's packed offset on every call, so the
 * answer follows the latest position.
 */
package ui.text.selection;

import kotlin.jvm.functions.Function0;

import ui.text.selection.k;

public final class HandleVisibilityCheck implements Function0<Boolean> {
    public final int variant;
    public final k offsetProvider;

    public HandleVisibilityCheck(k offsetProvider, int i) {
        this.variant = i;
        this.offsetProvider = offsetProvider;
    }

    @Override
    public final Boolean invoke() {
        // Visible unless both packed coordinates are infinite
        switch (this.variant) {
            // variant has no effect, because both branches run the same test.
            case 0:
                return (this.offsetProvider.a() & 9223372034707292159L) != 9205357640488583168L;
            default:
                return (this.offsetProvider.a() & 9223372034707292159L) != 9205357640488583168L;
        }
    }
}
