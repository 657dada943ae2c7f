package enums;

/** The int ordinals (1-based) that stand for the constants of a small enum, as its callers use them. */
public final class IntHasher {

    private IntHasher() {}

    /** Returns 1..count, one entry per constant. */
    public static int[] ordinals(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) values[i] = i + 1;
        return values;
    }

    /** Returns the 0-based index of a 1-based ordinal; 0 stands for no constant. */
    public static int ordinalIndex(int ordinal) {
        if (ordinal == 0) throw null;
        return ordinal - 1;
    }
}
