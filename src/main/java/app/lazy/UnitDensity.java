package app.lazy;

import androidx.compose.ui.unit.Density;

/**
 * A fallback density implementation that always returns 1.0.
 */
public final class UnitDensity implements Density {
    /**
     * Both factors are fixed at 1.0, so values scaled by them stay unchanged.
     */
    @Override
    public final float getDensity() {
        return 1.0f;
    }

    @Override
    public final float getFontScale() {
        return 1.0f;
    }
}
