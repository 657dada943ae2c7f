package app.insets;

public abstract class WindowInsetsHelperAttrs {
    public static int WindowInsetsHelper_consumeSystemWindowsInsets = 0;
    /**
     * The index constants below are positions in this array, so reordering it breaks every lookup.
     */
    public static int[] WindowInsetsHelper = {2130968920, 2130969056, 2130969150, 2130969406};
    public static int WindowInsetsHelper_edgeToEdge = 1;
    public static int WindowInsetsHelper_fitsSystemWindowsInsets = 2;
    public static int WindowInsetsHelper_layout_fitsSystemWindowsInsets = 3;
}
