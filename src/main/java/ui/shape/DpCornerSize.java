/*
 * Defines a corner size fixed in dp, which is converted to pixels by the given Density with no
 * regard to the shape's size.
 */
package ui.shape;

import unit.Density;

public final class DpCornerSize implements CornerSize {
    public final float size;

    public DpCornerSize(float size) {
        this.size = size;
    }

    /**
     * shapeSize is unused, so a 4 dp corner is the same on every shape and only the density
     * changes the result.
     */
    @Override
    public float toPx(long shapeSize, Density density) {
        return density.toPx(size);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DpCornerSize)) return false;
        DpCornerSize dpCornerSize = (DpCornerSize) other;
        // Two sizes count as equal only when their float values match, consistent with hashCode.
        return Float.compare(this.size, dpCornerSize.size) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(size);
    }

    @Override
    public String toString() {
        // The value is shown with a dp suffix, for example "CornerSize(size = 4.0.dp)".
        return "CornerSize(size = " + size + ".dp)";
    }
}
