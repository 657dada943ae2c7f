package ui.shape;

import unit.Density;

/** Defines a corner size. You can use [CornerSizes] to create instances of CornerSize. */
public interface CornerSize {
    /**
     * Converts this corner to pixels for a shape of the given size.
     */
    float toPx(long shapeSize, Density density);
}
