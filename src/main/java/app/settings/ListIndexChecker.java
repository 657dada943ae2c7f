/*
 * Both kinds do the same thing: they turn the Number argument into an index and read that element
 * of items, which throws IndexOutOfBoundsException when the index is out of range. The element is
 * discarded and null is returned.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ListIndexChecker implements Function1 {
    public final int kind;
    public final List items;

    public ListIndexChecker(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                int index = ((Number) p1).intValue();
                this.items.get(index);
                break;
            }
            default: {
                int index = ((Number) p1).intValue();
                this.items.get(index);
                break;
            }
        }
        return null;
    }
}
