/*
 * Defines a corner size as a percentage of the shape's smaller side, checked at construction to
 * lie in 0 to 100, with equality and hashing based on the percent.
 */
package ui.shape;

import geometry.SizeUtils;
import util.Preconditions;
import unit.Density;

public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
        // Both ends are inclusive, so 0 and 100 are accepted.
        if (percent < 0f || percent > 100f) {
            Preconditions.check("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public float toPx(long shapeSize, Density density) {
        float smallerDimension = SizeUtils.minDimension(shapeSize);
        return (percent / 100f) * smallerDimension;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PercentCornerSize)) return false;
        PercentCornerSize percentCornerSize = (PercentCornerSize) other;
        // Float.compare treats NaN as equal to itself and 0.0 as distinct from -0.0, which matches
        // Float.hashCode.
        return Float.compare(this.percent, percentCornerSize.percent) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(percent);
    }

    @Override
    public String toString() {
        return "CornerSize(size = " + percent + "%)";
    }
}
