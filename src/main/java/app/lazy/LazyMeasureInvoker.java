/*
 * Recompose callback that calls zf.e_2.a directly with eleven captured values plus both flag
 * words. Unlike LazyMeasureAction, it keeps the modifier and the changedDefault word and skips
 * LazyMeasure's default filling.
 */
package app.lazy;

/**
 * Recomposition callback that replays the captured arguments and changed flags.
 */
public final class LazyMeasureInvoker implements kc.p_2 {
    public final d3.q_2 modifier;
    public final LazyScrollState state;
    public final u1.g0_2 measurePolicy;
    public final r1.g animationSpec;
    public final boolean reverse;
    public final o1.f_2 contentPadding;
    public final float spacing;
    public final app.lazy.LazyDefaults defaults;
    public final v3.a_2 flingBehavior;
    public final d3.g alignment;
    public final r1.l_2 overscroll;
    /**
     * On replay bit 0 is forced on by changed | 1 before r2.b_2.z; changedDefault goes through
     * r2.b_2.z without that bit.
     */
    public final int changed;
    public final int changedDefault;

    public LazyMeasureInvoker(d3.q_2 modifier, LazyScrollState state, u1.g0_2 measurePolicy, r1.g animationSpec, boolean reverse, o1.f_2 contentPadding, float spacing, app.lazy.LazyDefaults defaults, v3.a_2 flingBehavior, d3.g alignment, r1.l_2 overscroll, int changed, int changedDefault) {
        this.modifier = modifier;
        this.state = state;
        this.measurePolicy = measurePolicy;
        this.animationSpec = animationSpec;
        this.reverse = reverse;
        this.contentPadding = contentPadding;
        this.spacing = spacing;
        this.defaults = defaults;
        this.flingBehavior = flingBehavior;
        this.alignment = alignment;
        this.overscroll = overscroll;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r2.q_2 composer = (r2.q_2) obj;
        ((Number) obj2).intValue();
        int changed = r2.b_2.z(this.changed | 1);
        int changedDefault = r2.b_2.z(this.changedDefault);

        zf.e_2.a(this.modifier, this.state, this.measurePolicy, this.animationSpec, this.reverse, this.contentPadding, this.spacing, this.defaults, this.flingBehavior, this.alignment, this.overscroll, composer, changed, changedDefault);
        return vb.q_2.a;
    }
}
