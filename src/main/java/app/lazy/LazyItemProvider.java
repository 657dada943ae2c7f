/*
 * Item content made of one interval. The constructor registers count items under a single
 * LazyKeyHolder holding key and content, and getIntervals returns that same list on every call.
 */
package app.lazy;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;

public final class LazyItemProvider extends LazyLayoutIntervalContent {
    public final MutableIntervalList itemList;

    public LazyItemProvider(kotlin.jvm.functions.Function4 content, kotlin.jvm.functions.Function1 key, int count) {
        MutableIntervalList list = new MutableIntervalList();
        list.addInterval(count, new LazyKeyHolder(key, content));
        this.itemList = list;
    }

    @Override
    public final MutableIntervalList getIntervals() {
        return this.itemList;
    }
}
