package enums;

/**
 * Helpers of the enums kept as ints (1 for the first constant, 2 for the next, ...): their values,
 * and the ordinal of a value.
 */
public final class IntHasher {
    private IntHasher() {}

    /** The values 1..count of an int enum with count constants. */
    public static int[] ordinals(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The ordinal (0-based) of an int enum value. */
    public static int ordinalIndex(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
