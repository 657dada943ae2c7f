package app.lazy;

import ui.event.d0_2;
import x1.x_2;

public final class LazyItemProvider extends x_2 {
    public final d0_2 itemList;

    public LazyItemProvider(kc.r_2 content, kc.l_2 key, int count) {
        d0_2 list = new d0_2();
        // Registers count items that share one LazyKeyHolder for key and content.
        list.b(count, new LazyKeyHolder(key, content));
        this.itemList = list;
    }

    @Override
    public final d0_2 i() {
        return this.itemList;
    }
}
