package app.lazy;

import x1.o_2;

public final class LazyKeyHolder implements o_2 {
    public final kc.r_2 content;
    public final kc.l_2 key;

    /**
     * Only key is exposed through getKey; content is kept in its field.
     */
    public LazyKeyHolder(kc.l_2 key, kc.r_2 content) {
        this.key = key;
        this.content = content;
    }

    @Override
    public final kc.l_2 getKey() {
        return this.key;
    }
}
