/*
 * Builds CornerSet values from a single corner size shared by all four corners: a preset at 50
 * percent, or a dp size from a given value.
 */
package ui.shape;

public abstract class CornerSizes {
    /** Every corner at 50% of the smaller side. */
    public static final CornerSet defaultCorners;

    static {
        PercentCornerSize half = new PercentCornerSize(50);
        defaultCorners = new CornerSet(half, half, half, half);
    }

    public static CornerSet allCorners(float corner) {
        DpCornerSize size = new DpCornerSize(corner);
        return new CornerSet(size, size, size, size);
    }
}
