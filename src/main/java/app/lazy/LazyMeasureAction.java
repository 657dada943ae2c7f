/*
 * Recompose callback that LazyMeasure stores in the scope's d field. invoke ignores its int
 * argument and calls LazyMeasure again with the values captured here. Those are the resolved
 * values, defaults included.
 */
package app.lazy;

public final class LazyMeasureAction implements kc.p_2 {
    public final float spacing;
    public final v3.a_2 flingBehavior;
    public final d3.g alignment;
    public final r1.l_2 overscroll;
    public final boolean reverse;
    public final u1.g0_2 measurePolicy;
    public final o1.f_2 contentPadding;
    public final LazyDefaults defaults;
    public final r1.g animationSpec;
    public final d3.q_2 density;
    public final LazyScrollState state;

    /**
     * The changed parameter is not stored; invoke derives its flags from the constant 49 through
     * r2.b_2.z instead. The second parameter, named density, receives LazyMeasure's modifier and
     * is passed back in the same position.
     */
    public LazyMeasureAction(LazyScrollState state, d3.q_2 density, u1.g0_2 measurePolicy, app.lazy.LazyDefaults defaults, float spacing, d3.g alignment, r1.g animationSpec, boolean reverse, v3.a_2 flingBehavior, r1.l_2 overscroll, o1.f_2 contentPadding, int changed) {
        this.state = state;
        this.density = density;
        this.measurePolicy = measurePolicy;
        this.defaults = defaults;
        this.spacing = spacing;
        this.alignment = alignment;
        this.animationSpec = animationSpec;
        this.reverse = reverse;
        this.flingBehavior = flingBehavior;
        this.overscroll = overscroll;
        this.contentPadding = contentPadding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r2.q_2 composer = (r2.q_2) obj;
        ((Number) obj2).intValue();
        int changed = r2.b_2.z(49);
        LazyMeasureKt.LazyMeasure(this.state, this.density, this.measurePolicy, this.defaults, this.spacing, this.alignment, this.animationSpec, this.reverse, this.flingBehavior, this.overscroll, this.contentPadding, composer, changed);
        return vb.q_2.a;
    }
}
