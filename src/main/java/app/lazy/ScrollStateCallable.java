/*
 * Supplier returning the state's n() boxed as an Integer. Both kind branches compute the same
 * value, so kind does not change the result.
 */
package app.lazy;

public final class ScrollStateCallable implements kc.a_2 {
    public final int kind;
    public final LazyScrollState scrollState;

    public ScrollStateCallable(LazyScrollState scrollState, int kind) {
        this.kind = kind;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                int nPos = scrollState.n();
                return Integer.valueOf(nPos);
            default:
                int nEnd = (int) scrollState.n();
                return Integer.valueOf(nEnd);
        }
    }
}
