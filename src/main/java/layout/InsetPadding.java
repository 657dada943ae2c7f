package layout;

/** The window's insets in dp, as HomeViewLambda kind 0 pads a list by them (times the density). */
public final class InsetPadding {
    private final float top;
    private final float bottom;

    public InsetPadding(float top, float bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    public float top() {
        return top;
    }

    public float bottom() {
        return bottom;
    }
}
