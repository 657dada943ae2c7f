/*
 * Interval value for LazyItemProvider. getKey returns the key function given at construction;
 * content is reachable only through its public field. The constructor takes key first, unlike
 * LazyItemProvider.
 */
package app.lazy;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;

public final class LazyKeyHolder implements LazyLayoutIntervalContent.Interval {
    public final kotlin.jvm.functions.Function4 content;
    public final kotlin.jvm.functions.Function1 key;

    public LazyKeyHolder(kotlin.jvm.functions.Function1 key, kotlin.jvm.functions.Function4 content) {
        this.key = key;
        this.content = content;
    }

    @Override
    public final kotlin.jvm.functions.Function1 getKey() {
        return this.key;
    }
}
