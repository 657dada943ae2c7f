/*
 * Read-only view over a LazyScrollState. It reports the item count from n(), emptiness of m().a,
 * an index from the item wb.k.o0 picks in m().a capped at n() - 1, a visible-item count, and e
 * clamped to at least 0.
 */
package app.lazy;

import x1.m_2;
import app.lazy.s_2;

public final class LazyLayoutInfo implements m_2 {
    public final LazyScrollState state;

    public LazyLayoutInfo(LazyScrollState lazyScrollState) {
        this.state = lazyScrollState;
    }

    @Override
    public final int a() {
        return this.state.n();
    }

    @Override
    public final int b() {
        return Math.min(this.state.n() - 1, ((LazyMeasuredItem) wb.k.o0(this.state.m().a)).index);
    }

    @Override
    public final boolean c() {
        return !this.state.m().a.isEmpty();
    }

    @Override
    public final int d() {
        if (this.state.m().a.size() == 0) {
            return 0;
        }
        s_2 layout = (s_2) this.state.m();
        // The extent along the scroll axis is the low 32 bits of g() for Vertical and the high 32
        // bits otherwise.
        long j = layout.e == q1.x0_2.Vertical ? layout.g() & 0xFFFFFFFFL : layout.g() >> 32;
        int itemSize = ((s_2) this.state.m()).b + ((s_2) this.state.m()).c;
        if (itemSize != 0) {
            int used = (int) j;
            // Example: extent 1000 with item plus spacing 200 + 16 gives 4. An extent smaller than
            // one item, or b + c of 0, still reports 1.
            int visible = used / itemSize;

            if (visible >= 1) {
                return visible;
            }
        }
        return 1;
    }

    @Override
    public final int e() {
        return Math.max(0, this.state.e);
    }
}
