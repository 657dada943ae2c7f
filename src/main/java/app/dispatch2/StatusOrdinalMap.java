/*
 * Builds a lookup table once, when the class loads, sized to the number of RootSupportLevel
 * values. Ordinal 2 maps to case 1 and ordinal 1 to case 2, and every other ordinal stays 0. Each
 * store has its own NoSuchFieldError catch, so one failure leaves the other entry in place.
 */
package app.dispatch2;

import app.context.RootSupportLevel;
import app.context.RootSupportLevelCompanion;

// Maps RootSupportLevel ordinals to the cases used when binding app rows.
public abstract class StatusOrdinalMap {
    public static final int[] rootSupportLevels;

    static {
        int[] levels = new int[RootSupportLevel.values().length];
        try {
            RootSupportLevelCompanion companion = RootSupportLevel.Companion;
            levels[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            RootSupportLevelCompanion companion = RootSupportLevel.Companion;
            levels[1] = 2;
        } catch (NoSuchFieldError e) {}
        rootSupportLevels = levels;
    }
}
