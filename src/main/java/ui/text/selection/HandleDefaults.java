package ui.text.selection;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public abstract class HandleDefaults {
    public static final float handleWidth;
    public static final float handleHeight;
    public static final SemanticsPropertyKey selectionHandleInfo;

    static {
        handleWidth = 25;
        // Handles are square: the height always equals the width, 25.
        handleHeight = handleWidth;
        selectionHandleInfo = new SemanticsPropertyKey("SelectionHandleInfo", false);
    }

    // Takes an (x, y) float pair packed into a long and returns it with y lowered by one
    public static final long decrementY(long packed) {
        float x = Float.intBitsToFloat((int) (packed >> 32));
        // The mask keeps the sign-extended y bits from overwriting x. For example, y of 5.0
        // becomes 4.0 and x is unchanged.
        float y = Float.intBitsToFloat((int) (packed & 4294967295L)) - 1.0f;
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 4294967295L | xBits << 32;
    }
}
